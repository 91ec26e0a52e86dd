/* Stand-in for AndroidX Work's ListenableWorker.Result.Failure. */
package jobs;

import androidx.work.ListenableWorker;

public class FailureResult extends ListenableWorker.Result {
}
