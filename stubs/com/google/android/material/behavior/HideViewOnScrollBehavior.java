/* Stand-in for Material's HideViewOnScrollBehavior: slides its view on one edge (0 right, 1 bottom,
 * 2 left) through a ViewSlideDelegate; its state is 1 while the view is slid out, 2 while in. */
package com.google.android.material.behavior;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.scroll.ViewSlideDelegate;
import slide.SlideDelegate;

public class HideViewOnScrollBehavior extends CoordinatorLayout.Behavior<View> {
    public final SlideDelegate delegate;
    public int currentState = 2;

    public HideViewOnScrollBehavior(int edge) {
        // ViewSlideDelegate kinds: 0 bottom, 1 left, 2 right.
        delegate = new ViewSlideDelegate(edge == 0 ? 2 : edge - 1);
    }

    /** Slides the view back in. */
    public void slideIn(View view) {
        currentState = 2;
        delegate.getAnimator(view, 0).setDuration(225);
    }
}
