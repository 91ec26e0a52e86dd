/* Stand-in for Material's NavigationMenuPresenter subheader, separator and header holders: rows with no item to click. */
package navigation;

import android.view.View;

public class SeparatorHolder extends MenuHolderBase {
    public SeparatorHolder(View itemView) {
        super(itemView);
    }
}
