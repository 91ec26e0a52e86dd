/* Stand-in for AndroidX Work's CoroutineWorker: its work runs in job; cancelling its future cancels the job. */
package androidx.work

import android.content.Context
import kotlinx.coroutines.Job
import s2.WorkFuture

abstract class CoroutineWorker(context: Context, params: WorkerParameters) : ListenableWorker(context, params) {
    val job = Job()
    val future = WorkFuture<ListenableWorker.Result>()

    companion object {
        @JvmStatic
        fun a(worker: CoroutineWorker) {
            if (worker.future.isCancelled) worker.job.cancel()
        }
    }
}
