/* Stand-in for RecyclerView's ViewBoundsCheck: only its callback, which reads the edges of the parent and its children. */
package androidx.recyclerview.widget;

import android.view.View;

public class ViewBoundsCheck {
    public interface Callback {
        View getChildAt(int index);

        int getParentStart();

        int getParentEnd();

        int getChildStart(View child);

        int getChildEnd(View child);
    }
}
