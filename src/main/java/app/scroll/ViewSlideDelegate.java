/*
 * Gives a SlideDelegate one of three edge strategies. The kind sets the slide distance as the
 * measured size plus the margin on that side, the edge code returned to the base class, and the
 * direction of the translation animator.
 */
package app.scroll;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

import slide.SlideDelegate;

public final class ViewSlideDelegate extends SlideDelegate {
    // 0: bottom edge, 1: left edge, otherwise right edge
    public final int kind;

    public ViewSlideDelegate(int kind) {
        this.kind = kind;
    }

    @Override
    public final int getSize(View view, ViewGroup.MarginLayoutParams marginLayoutParams) {
        switch (this.kind) {
            case 0:
                return view.getMeasuredHeight() + marginLayoutParams.bottomMargin;
            case 1:
                return view.getMeasuredWidth() + marginLayoutParams.leftMargin;
            default:
                return view.getMeasuredWidth() + marginLayoutParams.rightMargin;
        }
    }

    @Override
    public final int getEdge() {
        switch (this.kind) {
            case 0:
                return 1;
            case 1:
                return 2;
            default:
                return 0;
        }
    }

    @Override
    public final ViewPropertyAnimator getAnimator(View view, int offset) {
        switch (this.kind) {
            case 0:
                return view.animate().translationY(offset);
            case 1:
                return view.animate().translationX(-offset);
            default:
                return view.animate().translationX(offset);
        }
    }
}
