package transitions;

import android.content.Context;
import android.view.View;

import action.TransitionCallback;

/**
 * Press animation for a tapped view, after which the callback runs.
 */
public final class ViewTransitions {

    /**
     * Shrinks the view to 95% over 100 ms, restores it, then runs the callback.
     */
    public static void start(Context context, View view, TransitionCallback callback) {
        view.animate().scaleX(0.95F).scaleY(0.95F).setDuration(100L).withEndAction(() -> {
            view.setScaleX(1.0F);
            view.setScaleY(1.0F);
            callback.onComplete();
        }).start();
    }
}
