/* Stand-in for RecyclerView's LayoutManager (obfuscated ui.f0_2): reads the list it lays out. */
package ui;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public class f0_2 extends RecyclerView.LayoutManager {
    public final RecyclerView list;

    public f0_2(RecyclerView list) {
        this.list = list;
    }

    /** The list's width. */
    public int getN() {
        return list.getWidth();
    }

    public int E() {
        return list.getPaddingLeft();
    }

    public int F() {
        return list.getPaddingRight();
    }

    public View u(int index) {
        return list.getChildAt(index);
    }
}
