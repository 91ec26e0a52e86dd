/* Stand-in for AndroidX Activity's Api34Impl: reads a platform BackEvent. */
package androidx.activity;

import android.window.BackEvent;

public final class Api34Impl {
    public static final Api34Impl INSTANCE = new Api34Impl();

    public float progress(BackEvent event) {
        return event.getProgress();
    }

    public int swipeEdge(BackEvent event) {
        return event.getSwipeEdge();
    }

    public float touchX(BackEvent event) {
        return event.getTouchX();
    }

    public float touchY(BackEvent event) {
        return event.getTouchY();
    }
}
