package tasks;

/**
 * Holds the activity that a task or list reports back to.
 */
public class TaskWrapper implements app.callback.ResultListener {
    public final Object activity;

    public TaskWrapper(Object activity, int kind) {
        this.activity = activity;
    }

    /** As ActivityChat's OpenAI feedback callback (kind 15): the answer to feedback is not shown. */
    @Override
    public void onResult(result.CallbackResult result) {
    }
}
