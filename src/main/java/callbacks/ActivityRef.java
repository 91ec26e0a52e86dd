package callbacks;

/**
 * Holds the activity that a chat or history list reports back to.
 */
public final class ActivityRef {
    public final Object activity;

    public ActivityRef(Object activity, int kind) {
        this.activity = activity;
    }
}
