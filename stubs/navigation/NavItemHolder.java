/* Stand-in for Material's NavigationMenuPresenter.NormalViewHolder: holds a NavigationMenuItemView row. */
package navigation;

import android.view.View;

public class NavItemHolder extends MenuHolderBase {
    public NavItemHolder(View itemView) {
        super(itemView);
    }
}
