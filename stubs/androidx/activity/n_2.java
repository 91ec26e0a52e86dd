/* Stand-in for AndroidX Activity's FullyDrawnReporter (obfuscated n_2): reports "fully drawn" once to its callback. */
package androidx.activity;

public class n_2 {
    public Runnable onReport;
    public boolean reported;

    public static void b(n_2 reporter) {
        if (!reporter.reported) {
            reporter.reported = true;
            reporter.onReport.run();
        }
    }
}
