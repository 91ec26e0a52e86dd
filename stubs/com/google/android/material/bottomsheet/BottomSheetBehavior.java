/* Stand-in for Material's BottomSheetBehavior: holds the sheet's shape drawable (v). */
package com.google.android.material.bottomsheet;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class BottomSheetBehavior extends CoordinatorLayout.Behavior<View> {
    public f6.i v;
}
