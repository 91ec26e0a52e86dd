/* Stand-in for Material's NavigationMenuPresenter row click listener (obfuscated datepicker.k_2): hands the clicked row's item to its NavigationView. */
package com.google.android.material.datepicker;

import android.view.View;

import com.google.android.material.internal.NavigationMenuItemView;
import com.google.android.material.navigation.NavigationView;

public class k_2 implements View.OnClickListener {
    public final NavigationView navigationView;

    public k_2(NavigationView navigationView) {
        this.navigationView = navigationView;
    }

    @Override
    public void onClick(View view) {
        navigationView.onItemClick(((NavigationMenuItemView) view).itemData);
    }
}
