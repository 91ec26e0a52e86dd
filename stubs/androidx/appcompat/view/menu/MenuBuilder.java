/* Stand-in for AppCompat's MenuBuilder: its items, and the callback told of a selected item. */
package androidx.appcompat.view.menu;

import android.view.MenuItem;

import java.util.ArrayList;

public class MenuBuilder {
    public final ArrayList<MenuItem> items = new ArrayList<>();

    public ArrayList<MenuItem> getItemList() {
        return items;
    }

    public interface Callback {
        boolean onMenuItemSelected(MenuBuilder menu, MenuItem item);

        void onMenuModeChange(MenuBuilder menu);
    }
}
