/* Stand-in for AndroidX RecyclerView's LinearLayoutManager: the stand-in list lays its rows out itself. */
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public LinearLayoutManager(Context context) {
    }
}
