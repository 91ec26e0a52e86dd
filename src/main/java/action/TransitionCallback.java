package action;

/**
 * Run once a view transition has finished.
 */
public interface TransitionCallback {
    void onComplete();
}
