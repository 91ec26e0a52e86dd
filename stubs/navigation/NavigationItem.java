/* Stand-in for a navigation menu item that a NavigationListener is told about. */
package navigation;

public class NavigationItem {
}
