/* Stand-in for RecyclerView's FastScroller: its vertical thumb and track drawables over the list. */
package androidx.recyclerview.widget;

import android.graphics.drawable.Drawable;

public class FastScroller {
    public final Drawable verticalThumbDrawable, verticalTrackDrawable;
    public final RecyclerView recyclerView;

    public FastScroller(RecyclerView recyclerView, Drawable verticalThumbDrawable, Drawable verticalTrackDrawable) {
        this.recyclerView = recyclerView;
        this.verticalThumbDrawable = verticalThumbDrawable;
        this.verticalTrackDrawable = verticalTrackDrawable;
    }
}
