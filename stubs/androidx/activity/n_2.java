/* Stand-in for AndroidX Activity's FullyDrawnReporter (obfuscated n_2): reports "fully drawn" once to its callback. */
package androidx.activity;

public class n_2 {
    public final Runnable onReport;
    public boolean reported;

    public n_2(Runnable onReport) {
        this.onReport = onReport;
    }

    public static void b(n_2 reporter) {
        if (!reporter.reported) {
            reporter.reported = true;
            reporter.onReport.run();
        }
    }
}
