/* Stand-in for Material's NavigationMenuPresenter row click listener: hands the clicked row's item to its NavigationView. */
package navigation;

import android.view.View;

import com.google.android.material.internal.NavigationMenuItemView;
import com.google.android.material.navigation.NavigationView;

public class MenuRowClickListener implements View.OnClickListener {
    public final NavigationView navigationView;

    public MenuRowClickListener(NavigationView navigationView) {
        this.navigationView = navigationView;
    }

    @Override
    public void onClick(View view) {
        navigationView.onItemClick(((NavigationMenuItemView) view).itemData);
    }
}
