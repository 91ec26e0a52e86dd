/* Stand-in for RecyclerView's child-bounds callback (obfuscated ui.b1_2). */
package ui;

import android.view.View;

public interface b1_2 {
    int c(View child);

    int i();

    int s();

    View x(int index);

    int z(View child);
}
