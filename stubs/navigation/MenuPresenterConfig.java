/* Stand-in for Material's NavigationMenuPresenter: the menu and the look the navigation rows are built with. */
package navigation;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.appcompat.view.menu.MenuBuilder;


/**
 * Only plain setting fields; unlike Material's presenter, nothing here builds or updates rows.
 */
public class MenuPresenterConfig {
    public MenuBuilder menu;
    public LayoutInflater layoutInflater;
    public LinearLayout headerLayout;
    public MenuRowClickListener onClickListener;
    public int dividerPadding, dividerInsetStart, dividerInsetEnd;
    public int subheaderTextAppearance, subheaderInsetStart, subheaderInsetEnd;
    public ColorStateList subheaderColor, iconTintList, textColor;
    public int textAppearance;
    public Drawable itemBackground;
    public RippleDrawable itemForeground;
    public int itemHorizontalPadding, itemVerticalPadding, itemIconPadding, itemIconSize, itemOption;
    public boolean hasCustomIconSize;
    public int itemMaxLines = 1;
}
