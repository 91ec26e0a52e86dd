/* Stand-in for AndroidX RecyclerView's GridLayoutManager: the stand-in list lays its rows out itself, one a line. */
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends RecyclerView.LayoutManager {
    public GridLayoutManager() {
    }

    public GridLayoutManager(Context context, int spanCount) {
    }
}
