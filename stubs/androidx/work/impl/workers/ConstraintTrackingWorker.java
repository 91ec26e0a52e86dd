/* Stand-in for AndroidX Work's ConstraintTrackingWorker: runs the worker named in its input (DispatchRunnable
 * kind 25) while its constraints hold; g is its result future, i the delegate, d the lock, f "constraints unmet". */
package androidx.work.impl.workers;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.google.common.util.concurrent.ListenableFuture;

import app.dispatch.DispatchRunnable;
import s2.WorkFuture;

public class ConstraintTrackingWorker extends ListenableWorker {
    public final WorkerParameters c;
    public final Object d = new Object();
    public boolean f;
    public final WorkFuture<Result> g = new WorkFuture<>();
    public ListenableWorker i;

    public ConstraintTrackingWorker(Context context, WorkerParameters params) {
        super(context, params);
        c = params;
    }

    @Override
    public ListenableFuture<Result> startWork() {
        getBackgroundExecutor().execute(new DispatchRunnable(this, 25));
        return g;
    }

    public Object getLock() {
        return d;
    }

    public boolean getAreConstraintsUnmet() {
        return f;
    }

    public WorkFuture<Result> getFuture() {
        return g;
    }
}
