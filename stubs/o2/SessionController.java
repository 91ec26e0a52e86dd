/* Stand-in for a state holder whose observers are brought up to its current state (PayloadDispatchRunnable kind 10). */
package o2;

public class SessionController {
    public Object currentState;
}
