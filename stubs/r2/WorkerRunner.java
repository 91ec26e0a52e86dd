/* Stand-in for AndroidX Work's WorkForegroundRunnable: a worker and the future of its run (PayloadDispatchRunnable kind 16). */
package r2;

import androidx.work.ListenableWorker;

import s2.WorkFuture;

public class WorkerRunner {
    public final ListenableWorker worker;
    public final WorkFuture<Void> future = new WorkFuture<>();

    public WorkerRunner(ListenableWorker worker) {
        this.worker = worker;
    }
}
