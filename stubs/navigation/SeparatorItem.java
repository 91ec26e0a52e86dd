/* Stand-in for Material's NavigationMenuPresenter.NavigationMenuHeaderItem: the header row at the top of the navigation menu. */
package navigation;

public class SeparatorItem implements MenuListItem {
}
