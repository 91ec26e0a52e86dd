/* Stand-in for AndroidX Work's result for a worker stopped because its constraints no longer hold (a retry). */
package h2;

import androidx.work.ListenableWorker;

public class StopException extends ListenableWorker.Result {
}
