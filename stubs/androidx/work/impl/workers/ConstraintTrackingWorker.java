/* Stand-in for AndroidX Work's ConstraintTrackingWorker: runs the worker named in its input (DispatchRunnable
 * kind 25) while its constraints hold. */
package androidx.work.impl.workers;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.google.common.util.concurrent.ListenableFuture;

import app.dispatch.DispatchRunnable;
import s2.WorkFuture;

public class ConstraintTrackingWorker extends ListenableWorker {
    public final WorkerParameters workerParameters;
    public final Object lock = new Object();
    public boolean areConstraintsUnmet;
    public final WorkFuture<Result> future = new WorkFuture<>();
    public ListenableWorker delegate;

    public ConstraintTrackingWorker(Context context, WorkerParameters params) {
        super(context, params);
        workerParameters = params;
    }

    @Override
    public ListenableFuture<Result> startWork() {
        getBackgroundExecutor().execute(new DispatchRunnable(this, 25));
        return future;
    }
}
