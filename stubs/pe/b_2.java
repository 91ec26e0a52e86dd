/* Stand-in for obfuscated Material helpers (pe.b_2): icon tint and clickability, scale types,
 * colour lists from attributes, the large-font check. */
package pe;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

public final class b_2 {
    /** True when the font scale is at least 1.3. */
    public static boolean u(Context context) {
        return context.getResources().getConfiguration().fontScale >= 1.3f;
    }

    /** The icon is focusable while it has a click or long-click listener. */
    public static void z(CheckableImageButton icon, View.OnLongClickListener longClickListener) {
        boolean hasClick = icon.hasOnClickListeners();
        boolean hasLongClick = longClickListener != null;
        icon.setFocusable(hasClick || hasLongClick);
        icon.setClickable(hasClick);
        icon.setLongClickable(hasLongClick);
    }

    public static ColorStateList n(Context context, p8.c_2 attributes, int index) {
        return attributes.h(index);
    }

    /** Attribute values 0..6: fitXY, fitStart, fitCenter, fitEnd, center, centerCrop, centerInside. */
    public static ImageView.ScaleType l(int value) {
        return ImageView.ScaleType.values()[value + 1];
    }

    public static void c(TextInputLayout layout, CheckableImageButton icon, ColorStateList tint, PorterDuff.Mode mode) {
        icon.setImageTintList(tint);
        if (mode != null) {
            icon.setImageTintMode(mode);
        }
    }

    /** Tints the icon with the colour its list gives for the layout's current state. */
    public static void y(TextInputLayout layout, CheckableImageButton icon, ColorStateList tint) {
        Drawable drawable = icon.getDrawable();
        if (drawable != null && tint != null) {
            drawable.mutate().setTint(tint.getColorForState(layout.getDrawableState(), tint.getDefaultColor()));
        }
    }
}
