/* Stand-in for RecyclerView's LayoutParams (obfuscated ui.g0_2): margins and decoration insets. */
package ui;

import android.graphics.Rect;
import android.view.ViewGroup;

public class g0_2 extends ViewGroup.MarginLayoutParams {
    public final Rect b = new Rect();

    public g0_2(int width, int height) {
        super(width, height);
    }
}
