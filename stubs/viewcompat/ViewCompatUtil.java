/* Stand-in for AndroidX ViewCompat: sets a view's accessibility delegate. */
package viewcompat;

import android.view.View;

public final class ViewCompatUtil {
    public static void setDelegate(View view, View.AccessibilityDelegate delegate) {
        view.setAccessibilityDelegate(delegate);
    }
}
