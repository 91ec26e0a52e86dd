/* Stand-in for Material's NavigationMenuPresenter.NavigationMenuTextItem: a row showing one menu item. */
package navigation;

import menu.MenuItemImpl;

public class MenuEntryItem implements MenuListItem {
    public final MenuItemImpl menuItem;
    public boolean needsEmptyIcon;

    public MenuEntryItem(MenuItemImpl menuItem) {
        this.menuItem = menuItem;
    }
}
