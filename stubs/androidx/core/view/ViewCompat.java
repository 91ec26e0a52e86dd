/* Stand-in for AndroidX core's ViewCompat: sets a view's accessibility delegate. */
package androidx.core.view;

import android.view.View;

public final class ViewCompat {
    public static void setAccessibilityDelegate(View view, View.AccessibilityDelegate delegate) {
        view.setAccessibilityDelegate(delegate);
    }
}
