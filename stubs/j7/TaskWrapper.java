/* Stand-in for a library task wrapper (not the app's tasks.TaskWrapper): a scheduled task and the holder of its outcome. */
package j7;

import q6.TaskHolder;

public class TaskWrapper<T> {
    public final TaskHolder<T> holder;

    public TaskWrapper(TaskHolder<T> holder) {
        this.holder = holder;
    }
}
