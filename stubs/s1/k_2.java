/* Stand-in for RecyclerView's FastScroller (obfuscated s1.k_2): its thumb (c) and track (d)
 * drawables over the list (s). */
package s1;

import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.RecyclerView;

public class k_2 {
    public final Drawable c, d;
    public final RecyclerView s;

    public k_2(RecyclerView s, Drawable c, Drawable d) {
        this.s = s;
        this.c = c;
        this.d = d;
    }
}
