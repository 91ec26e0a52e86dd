/* Stand-in for Material's MaterialResources: colour lists from attributes, the large-font check. */
package com.google.android.material.resources;

import android.content.Context;
import android.content.res.ColorStateList;

public final class MaterialResources {
    /** True when the font scale is at least 1.3. */
    public static boolean isFontScaleAtLeast1_3(Context context) {
        return context.getResources().getConfiguration().fontScale >= 1.3f;
    }

    public static ColorStateList getColorStateList(Context context, p8.c_2 attributes, int index) {
        return attributes.h(index);
    }
}
