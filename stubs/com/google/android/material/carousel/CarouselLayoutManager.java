/* Stand-in for Material's CarouselLayoutManager: m0 marks its keylines for recomputing on the next layout. */
package com.google.android.material.carousel;

import androidx.recyclerview.widget.RecyclerView;

public class CarouselLayoutManager extends RecyclerView.LayoutManager {
    public boolean keylinesValid = true;

    public void m0() {
        keylinesValid = false;
    }
}
