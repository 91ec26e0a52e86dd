/* Stand-in for Material's navigation item-selected listener. */
package navigation;

import com.google.android.material.navigation.NavigationView;

public interface NavigationListener {
    void onItemSelected(NavigationItem item, NavigationView view, boolean selected);
}
