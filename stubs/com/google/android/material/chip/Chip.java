/* Stand-in for Material's Chip: a check box whose ChipStateDrawable holds its close icon;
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
    public static final Rect EMPTY_BOUNDS = new Rect();
    public ChipStateDrawable chipDrawable = new ChipStateDrawable();
    public View.OnClickListener onCloseIconClickListener;
    /** The close icon has keyboard focus. */
    public boolean closeIconFocused;
    public CharSequence closeIconContentDescription;

    public Chip(Context context, AttributeSet attrs) {
        super(context, attrs);
        chipDrawable.setCallback(this);
        setAccessibilityDelegate(new ChipAccessibilityHelper(this, this));
    }

    public boolean hasCloseIcon() {
        return chipDrawable.closeIcon != null;
    }

    public CharSequence getCloseIconContentDescription() {
        return closeIconContentDescription;
    }

    /** The close icon's bounds: a square at the chip's end. */
    public static Rect getCloseIconTouchBoundsInt(Chip chip) {
        int width = chip.getWidth();
        int height = chip.getHeight();
        return new Rect(width - height, 0, width, height);
    }
}
