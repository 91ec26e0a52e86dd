/* Stand-in for Material's NavigationMenuPresenter.NavigationMenuSeparatorItem: a divider row with its top and bottom padding. */
package navigation;

public class PaddingItem implements MenuListItem {
    public final int paddingTop;
    public final int paddingBottom;

    public PaddingItem(int paddingTop, int paddingBottom) {
        this.paddingTop = paddingTop;
        this.paddingBottom = paddingBottom;
    }
}
