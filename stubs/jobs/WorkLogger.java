/* Stand-in for AndroidX Work's Logger: the shared instance. */
package jobs;

public class WorkLogger {
    private static final WorkLogger INSTANCE = new WorkLogger();

    public static WorkLogger get() {
        return INSTANCE;
    }
}
