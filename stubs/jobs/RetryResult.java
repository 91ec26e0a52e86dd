/* Stand-in for AndroidX Work's ListenableWorker.Result.Retry. */
package jobs;

import androidx.work.ListenableWorker;

public class RetryResult extends ListenableWorker.Result {
}
