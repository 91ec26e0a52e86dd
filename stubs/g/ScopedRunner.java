/* Stand-in for AppCompat's SerialExecutor: runs its tasks one after another on an executor
 * (each task is wrapped as PayloadDispatchRunnable kind 3, which schedules the next when it ends). */
package g;


import java.util.ArrayDeque;
import java.util.concurrent.Executor;

import app.dispatch.PayloadDispatchRunnable;

public class ScopedRunner implements Executor {
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    private final Executor executor;
    private Runnable active;

    public ScopedRunner(Executor executor) {
        this.executor = executor;
    }

    @Override
    public synchronized void execute(Runnable task) {
        tasks.add(new PayloadDispatchRunnable(this, 3, task));
        if (active == null) {
            scheduleNext();
        }
    }

    public synchronized void scheduleNext() {
        active = tasks.poll();
        if (active != null) {
            executor.execute(active);
        }
    }
}
