/* Stand-in for AndroidX Activity's ComponentActivity: only its fully-drawn executor, which holds a runnable to run
 * once (DispatchRunnable kind 2). */
package androidx.activity;

public class ComponentActivity {
    public static class ReportFullyDrawnExecutorImpl {
        public Runnable currentRunnable;
    }
}
