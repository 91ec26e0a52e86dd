/* Stand-in for a dispatcher of UI work: runs its pending tasks when dispatched (UiTask kind 0). */
package o8;

import java.util.ArrayList;
import java.util.List;

public class UiDispatcher {
    public final List<Runnable> pending = new ArrayList<>();

    public void dispatch() {
        List<Runnable> tasks = new ArrayList<>(pending);
        pending.clear();
        for (Runnable task : tasks) {
            task.run();
        }
    }
}
