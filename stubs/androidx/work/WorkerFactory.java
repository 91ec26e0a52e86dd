/* Stand-in for AndroidX Work's WorkerFactory: creates a worker from its class name. */
package androidx.work;

import android.content.Context;

public class WorkerFactory {
    /** A new worker of the named class, or null when it cannot be made. */
    public ListenableWorker createWorkerWithDefaultFallback(Context context, String className, WorkerParameters params) {
        try {
            return Class.forName(className).asSubclass(ListenableWorker.class)
                    .getConstructor(Context.class, WorkerParameters.class).newInstance(context, params);
        } catch (ReflectiveOperationException | ClassCastException e) {
            return null;
        }
    }
}
