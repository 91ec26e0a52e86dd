/* Stand-in for Material's HideBottomViewOnScrollBehavior: w is 1 while its view is slid down, 2 while
 * up; v slides the view back up. */
package com.google.android.material.behavior;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class HideBottomViewOnScrollBehavior extends CoordinatorLayout.Behavior<View> {
    public int w = 2;

    public void v(View view) {
        w = 2;
        view.animate().translationY(0f).setDuration(225);
    }
}
