/* Stand-in for Material's text field IconHelper: icon tint and clickability, scale types. */
package com.google.android.material.textfield;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.internal.CheckableImageButton;

public final class IconHelper {
    /** The icon is focusable while it has a click or long-click listener. */
    public static void setIconClickable(CheckableImageButton icon, View.OnLongClickListener longClickListener) {
        boolean hasClick = icon.hasOnClickListeners();
        boolean hasLongClick = longClickListener != null;
        icon.setFocusable(hasClick || hasLongClick);
        icon.setClickable(hasClick);
        icon.setLongClickable(hasLongClick);
    }

    /** Attribute values 0..6: fitXY, fitStart, fitCenter, fitEnd, center, centerCrop, centerInside. */
    public static ImageView.ScaleType convertScaleType(int value) {
        return ImageView.ScaleType.values()[value + 1];
    }

    public static void applyIconTint(TextInputLayout layout, CheckableImageButton icon, ColorStateList tint, PorterDuff.Mode mode) {
        icon.setImageTintList(tint);
        if (mode != null) {
            icon.setImageTintMode(mode);
        }
    }

    /** Tints the icon with the colour its list gives for the layout's current state. */
    public static void refreshIconDrawableState(TextInputLayout layout, CheckableImageButton icon, ColorStateList tint) {
        Drawable drawable = icon.getDrawable();
        if (drawable != null && tint != null) {
            drawable.mutate().setTint(tint.getColorForState(layout.getDrawableState(), tint.getDefaultColor()));
        }
    }
}
