/* Stand-in for Material's navigation row accessibility delegate: tells accessibility services a row's place in the list and whether it is a heading. */
package navigation;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import app.quiz.MenuAdapter;

public class MenuItemClickListener extends View.AccessibilityDelegate {
    public final int position;
    public final boolean isHeader;

    public MenuItemClickListener(MenuAdapter adapter, int position, boolean isHeader) {
        this.position = position;
        this.isHeader = isHeader;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        info.setCollectionItemInfo(AccessibilityNodeInfo.CollectionItemInfo.obtain(position, 1, 0, 1, isHeader, host.isSelected()));
    }
}
