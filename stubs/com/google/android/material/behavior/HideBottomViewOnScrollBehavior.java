/* Stand-in for Material's HideBottomViewOnScrollBehavior: its state is 1 while its view is slid down, 2
 * while up; slideUp slides the view back up. */
package com.google.android.material.behavior;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class HideBottomViewOnScrollBehavior extends CoordinatorLayout.Behavior<View> {
    public int currentState = 2;

    public void slideUp(View view) {
        currentState = 2;
        view.animate().translationY(0f).setDuration(225);
    }
}
