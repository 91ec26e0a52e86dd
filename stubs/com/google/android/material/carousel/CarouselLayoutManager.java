/* Stand-in for Material's CarouselLayoutManager: the stand-in list lays its rows out itself, so m0 (recompute the
 * keylines) has nothing to do. */
package com.google.android.material.carousel;

import androidx.recyclerview.widget.RecyclerView;

public class CarouselLayoutManager extends RecyclerView.LayoutManager {
    public void m0() {
    }
}
