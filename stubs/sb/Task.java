/* Stand-in for a queued consent task: prepared before it is queued. */
package sb;

public class Task {
    public void prepare() {
    }
}
