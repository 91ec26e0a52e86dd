/* Stand-in for Material's Chip: a check box whose ChipStateDrawable (i) holds its close icon;
 * ChipAccessibilityHelper exposes the body and the close icon as virtual views. */
package com.google.android.material.chip;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;

import ui.chip.ChipAccessibilityHelper;
import ui.chip.ChipStateDrawable;

public class Chip extends CheckBox {
    /** Empty bounds. */
    public static final Rect J = new Rect();
    public ChipStateDrawable i = new ChipStateDrawable();
    /** The close icon's click listener. */
    public View.OnClickListener p;
    /** The close icon has keyboard focus. */
    public boolean z;
    public CharSequence closeIconContentDescription;

    public Chip(Context context, AttributeSet attrs) {
        super(context, attrs);
        i.setCallback(this);
        setAccessibilityDelegate(new ChipAccessibilityHelper(this, this));
    }

    /** Has a close icon. */
    public boolean c() {
        return i.closeIcon != null;
    }

    public CharSequence getCloseIconContentDescription() {
        return closeIconContentDescription;
    }

    /** The close icon's bounds: a square at the chip's end. */
    public static Rect a(Chip chip) {
        int width = chip.getWidth();
        int height = chip.getHeight();
        return new Rect(width - height, 0, width, height);
    }
}
