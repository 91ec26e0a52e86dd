/* Stand-in for Material's NavigationMenuPresenter.ViewHolder: a navigation menu row's holder. */
package navigation;

import android.view.View;

import ui.ItemViewHolder;

public abstract class MenuHolderBase extends ItemViewHolder {
    public MenuHolderBase(View itemView) {
        super(itemView);
    }
}
