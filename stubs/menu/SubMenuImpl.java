/* Stand-in for AppCompat's SubMenuBuilder: the rows of a menu item's submenu. */
package menu;

import android.view.MenuItem;

public class SubMenuImpl extends k.l_2 {
    public boolean hasVisibleItems() {
        for (MenuItem item : items) {
            if (item.isVisible()) {
                return true;
            }
        }
        return false;
    }

    public MenuItem getItem(int index) {
        return items.get(index);
    }
}
