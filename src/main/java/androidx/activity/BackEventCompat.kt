/*
 * Copies the touch position, progress and swipe edge out of a platform back event into read-only
 * properties, each read once at construction through Api34Impl.INSTANCE, so later changes to the
 * event are not seen.
 */
package androidx.activity

import android.window.BackEvent

/**
 * Touch position, progress and swipe edge read from a platform [BackEvent].
 */
class BackEventCompat(
    backEvent: BackEvent
) {

    val touchX: Float
    val touchY: Float
    val progress: Float
    val swipeEdge: Int

    init {
        val impl = Api34Impl.INSTANCE
        touchX = impl.touchX(backEvent)
        touchY = impl.touchY(backEvent)
        progress = impl.progress(backEvent)
        swipeEdge = impl.swipeEdge(backEvent)
    }

    /**
     * Lists the four stored values in declaration order, e.g. BackEventCompat{touchX=1.0,
     * touchY=2.0, progress=0.5, swipeEdge=0}.
     */
    override fun toString(): String {
        return "BackEventCompat{" +
            "touchX=" + touchX +
            ", touchY=" + touchY +
            ", progress=" + progress +
            ", swipeEdge=" + swipeEdge +
            '}'
    }
}
