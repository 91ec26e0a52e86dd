/* Stand-in for AndroidX ExploreByTouchHelper: exposes a host's virtual views to accessibility through
 * a node provider, and moves keyboard focus between them on focus actions. */
package explore;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.ArrayList;

import nodeinfo.NodeInfoWrapper;

public abstract class VirtualViewHelper extends View.AccessibilityDelegate {
    public static final int NO_FOCUS = Integer.MIN_VALUE;
    public final View host;
    public int keyboardFocusedId = NO_FOCUS;

    public VirtualViewHelper(View host) {
        this.host = host;
    }

    public abstract void getVisibleVirtualViewIds(ArrayList ids);

    public abstract void onPopulateNodeForVirtualView(int virtualViewId, NodeInfoWrapper node);

    public abstract void onVirtualViewKeyboardFocusChanged(int virtualViewId, boolean hasFocus);

    @Override
    public AccessibilityNodeProvider getAccessibilityNodeProvider(View view) {
        return new AccessibilityNodeProvider() {
            @Override
            public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
                if (virtualViewId == View.NO_ID) {
                    AccessibilityNodeInfo node = AccessibilityNodeInfo.obtain(host);
                    host.onInitializeAccessibilityNodeInfo(node);
                    ArrayList<Integer> ids = new ArrayList<>();
                    getVisibleVirtualViewIds(ids);
                    for (int id : ids) {
                        node.addChild(host, id);
                    }
                    return node;
                }
                NodeInfoWrapper node = new NodeInfoWrapper(AccessibilityNodeInfo.obtain(host, virtualViewId));
                node.info.setParent(host);
                node.info.setFocused(virtualViewId == keyboardFocusedId);
                onPopulateNodeForVirtualView(virtualViewId, node);
                return node.info;
            }

            @Override
            public boolean performAction(int virtualViewId, int action, Bundle arguments) {
                if (virtualViewId == View.NO_ID) {
                    return host.performAccessibilityAction(action, arguments);
                }
                if (action == AccessibilityNodeInfo.ACTION_FOCUS) {
                    moveKeyboardFocus(virtualViewId);
                } else if (action == AccessibilityNodeInfo.ACTION_CLEAR_FOCUS && virtualViewId == keyboardFocusedId) {
                    moveKeyboardFocus(NO_FOCUS);
                } else {
                    // Any other action, accessibility focus included, returns false here;
                    // ExploreByTouchHelper handles accessibility focus itself and passes other
                    // actions to onPerformActionForVirtualView.
                    return false;
                }
                return true;
            }
        };
    }

    /** Moves keyboard focus to a virtual view (NO_FOCUS: none), telling the old and the new one. */
    public void moveKeyboardFocus(int virtualViewId) {
        // Focus moves without asking the host for focus and without sending accessibility events;
        // ExploreByTouchHelper first has the host take focus and sends a focus event.
        int old = keyboardFocusedId;
        keyboardFocusedId = virtualViewId;
        if (old != NO_FOCUS) {
            onVirtualViewKeyboardFocusChanged(old, false);
        }
        if (virtualViewId != NO_FOCUS) {
            onVirtualViewKeyboardFocusChanged(virtualViewId, true);
        }
    }
}
