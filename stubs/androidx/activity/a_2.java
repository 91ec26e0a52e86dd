/* Stand-in for AndroidX Activity's BackEvent reader (obfuscated a_2): reads a platform BackEvent. */
package androidx.activity;

import android.window.BackEvent;

public final class a_2 {
    public static final a_2 a = new a_2();

    public float b(BackEvent event) {
        return event.getProgress();
    }

    public int c(BackEvent event) {
        return event.getSwipeEdge();
    }

    public float d(BackEvent event) {
        return event.getTouchX();
    }

    public float e(BackEvent event) {
        return event.getTouchY();
    }
}
