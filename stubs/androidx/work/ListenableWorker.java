/* Stand-in for AndroidX Work's ListenableWorker: a unit of background work that answers with a future Result. */
package androidx.work;

import android.content.Context;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.UUID;
import java.util.concurrent.Executor;

import s2.WorkFuture;

public abstract class ListenableWorker {
    private final Context context;
    private final WorkerParameters params;

    public ListenableWorker(Context context, WorkerParameters params) {
        this.context = context;
        this.params = params;
    }

    public final Context getApplicationContext() {
        return context;
    }

    public final UUID getId() {
        return params.id;
    }

    public final Data getInputData() {
        return params.inputData;
    }

    public final Executor getBackgroundExecutor() {
        return params.backgroundExecutor;
    }

    public final WorkerFactory getWorkerFactory() {
        return params.workerFactory;
    }

    public abstract ListenableFuture<Result> startWork();

    /** Workers that do not run in the foreground have no foreground info: the future fails. */
    public ListenableFuture<?> getForegroundInfoAsync() {
        WorkFuture<Object> future = new WorkFuture<>();
        future.setException(new IllegalStateException("No foreground info for " + getClass().getName()));
        return future;
    }

    public abstract static class Result {
    }
}
