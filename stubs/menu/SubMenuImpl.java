/* Stand-in for AppCompat's SubMenuBuilder: the rows of a menu item's submenu. */
package menu;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

public class SubMenuImpl extends MenuBuilder {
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
