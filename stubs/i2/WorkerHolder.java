/* Stand-in for AndroidX Work's WorkerWrapper side that owns the worker's result future (PayloadDispatchRunnable kind 8). */
package i2;

import androidx.work.ListenableWorker;

import s2.WorkFuture;

public class WorkerHolder {
    public final WorkFuture<ListenableWorker.Result> resultFuture = new WorkFuture<>();
}
