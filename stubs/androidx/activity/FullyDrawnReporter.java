/* Stand-in for AndroidX Activity's FullyDrawnReporter: reports "fully drawn" once to its callback. */
package androidx.activity;

public class FullyDrawnReporter {
    public Runnable onReport;
    public boolean reported;

    public static void report(FullyDrawnReporter reporter) {
        if (!reporter.reported) {
            reporter.reported = true;
            reporter.onReport.run();
        }
    }
}
