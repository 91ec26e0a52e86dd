/* Stand-in for Material's NavigationMenuPresenter.NavigationMenuItem: one row of the navigation menu list. */
package navigation;

public interface MenuListItem {
}
