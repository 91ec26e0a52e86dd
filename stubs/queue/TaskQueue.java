/* Stand-in for a colour picker's task queue: runs its tasks in order on the main thread. */
package queue;

import android.os.Handler;
import android.os.Looper;

public class TaskQueue {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void enqueue(Runnable task) {
        handler.post(task);
    }
}
