package ui.chip;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Button;

import com.google.android.material.chip.Chip;
import com.tortarix.radiology.R;

import explore.VirtualViewHelper;

import java.util.ArrayList;

import nodeinfo.NodeAction;
import nodeinfo.NodeInfoWrapper;

/**
 * Virtual view 0 stands for the chip body and 1 for its close icon.
 */
public final class ChipAccessibilityHelper extends VirtualViewHelper {
    public final Chip chip;

    public ChipAccessibilityHelper(Chip chip, Chip host) {
        super(host);
        this.chip = chip;
    }

    @Override // explore.VirtualViewHelper
    public final void getVisibleVirtualViewIds(ArrayList ids) {
        // Id 1 is listed only when c() is true, the drawable shows its close icon and p is
        // non-null.
        boolean closeIconShown = false;
        ids.add(0);
        Rect rect = Chip.J;
        Chip chip = this.chip;
        if (chip.c()) {
            ChipStateDrawable drawable = chip.i;
            if (drawable != null && drawable.closeIconVisible) {
                closeIconShown = true;
            }
            if (closeIconShown && chip.p != null) {
                ids.add(1);
            }
        }
    }

    @Override // explore.VirtualViewHelper
    public final void onPopulateNodeForVirtualView(int virtualViewId, NodeInfoWrapper node) {
        AccessibilityNodeInfo accessibilityNodeInfo = node.info;
        // Every id except 1 gets an empty description and the bounds in J.
        if (virtualViewId != 1) {
            accessibilityNodeInfo.setContentDescription("");
            accessibilityNodeInfo.setBoundsInParent(Chip.J);
            return;
        }
        Chip chip = this.chip;
        CharSequence closeIconContentDescription = chip.getCloseIconContentDescription();
        if (closeIconContentDescription != null) {
            accessibilityNodeInfo.setContentDescription(closeIconContentDescription);
        } else {
            CharSequence text = chip.getText();
            Context context = chip.getContext();
            int descriptionRes = R.string.mtrl_chip_close_icon_content_description;
            // Null or empty text becomes "" so the formatted string never reads "null". trim drops
            // whitespace left around a blank label.
            boolean isEmpty = TextUtils.isEmpty(text);
            CharSequence label = text;
            if (isEmpty) {
                label = "";
            }
            accessibilityNodeInfo.setContentDescription(context.getString(descriptionRes, label).trim());
        }
        accessibilityNodeInfo.setBoundsInParent(Chip.a(chip));
        // Exposed as a clickable Button that carries the chip's enabled state.
        node.addAction(NodeAction.PRIMARY_ACTION);
        accessibilityNodeInfo.setEnabled(chip.isEnabled());
        node.setClassName(Button.class.getName());
    }

    @Override // explore.VirtualViewHelper
    public final void onVirtualViewKeyboardFocusChanged(int virtualViewId, boolean hasFocus) {
        Chip chip = this.chip;
        // Only focus on the close icon updates z. Other ids just reapply the state from the
        // current z.
        if (virtualViewId == 1) {
            chip.z = hasFocus;
        }
        ChipStateDrawable drawable = chip.i;
        // Pressed and enabled while z holds, otherwise the default state. The chip refreshes only
        // when the icon reports a change.
        int[] state = chip.z ? new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled} : ChipStateDrawable.DEFAULT_STATE;
        Drawable closeIcon = drawable.closeIcon;
        boolean changed = closeIcon != null ? drawable.setCloseIconState(state) : false;
        if (changed) {
            chip.refreshDrawableState();
        }
    }
}
