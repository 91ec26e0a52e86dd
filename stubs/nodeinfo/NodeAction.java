/* Stand-in for AndroidX AccessibilityNodeInfoCompat.AccessibilityActionCompat: wraps a platform action. */
package nodeinfo;

import android.view.accessibility.AccessibilityNodeInfo;

public final class NodeAction {
    public static final NodeAction PRIMARY_ACTION = new NodeAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK);
    public final AccessibilityNodeInfo.AccessibilityAction action;

    public NodeAction(AccessibilityNodeInfo.AccessibilityAction action) {
        this.action = action;
    }
}
