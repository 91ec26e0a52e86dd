package holder;

/**
 * Holds the activity that owns a list; set as the list adapter's tag.
 */
public final class ActivityHolder {
    public final Object activity;

    public ActivityHolder(Object activity, int kind) {
        this.activity = activity;
    }
}
