/* Stand-in for a component part (obfuscated q2.e_2) that DelegateHost.buildComponent wires. */
package q2;

public class e_2 {
    public e_2(Object source, int kind, Object other) {
    }
}
