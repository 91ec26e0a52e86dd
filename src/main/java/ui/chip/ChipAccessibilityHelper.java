package ui.chip;

import android.content.Context;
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
        // Id 1 is listed only when the chip has a close icon, the drawable shows it and it has a
        // click listener.
        boolean closeIconShown = false;
        ids.add(0);
        Chip chip = this.chip;
        if (chip.hasCloseIcon()) {
            ChipStateDrawable drawable = chip.chipDrawable;
            if (drawable != null && drawable.closeIconVisible) {
                closeIconShown = true;
            }
            if (closeIconShown && chip.onCloseIconClickListener != null) {
                ids.add(1);
            }
        }
    }

    @Override // explore.VirtualViewHelper
    public final void onPopulateNodeForVirtualView(int virtualViewId, NodeInfoWrapper node) {
        AccessibilityNodeInfo accessibilityNodeInfo = node.info;
        // Every id except 1 gets an empty description and empty bounds.
        if (virtualViewId != 1) {
            accessibilityNodeInfo.setContentDescription("");
            accessibilityNodeInfo.setBoundsInParent(Chip.EMPTY_BOUNDS);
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
        accessibilityNodeInfo.setBoundsInParent(Chip.getCloseIconTouchBoundsInt(chip));
        // Exposed as a clickable Button that carries the chip's enabled state.
        node.addAction(NodeAction.PRIMARY_ACTION);
        accessibilityNodeInfo.setEnabled(chip.isEnabled());
        node.setClassName(Button.class.getName());
    }

    @Override // explore.VirtualViewHelper
    public final void onVirtualViewKeyboardFocusChanged(int virtualViewId, boolean hasFocus) {
        Chip chip = this.chip;
        // Only focus on the close icon updates closeIconFocused. Other ids just reapply the state
        // from its current value.
        if (virtualViewId == 1) {
            chip.closeIconFocused = hasFocus;
        }
        ChipStateDrawable drawable = chip.chipDrawable;
        // Pressed and enabled while closeIconFocused holds, otherwise the default state. The chip
        // refreshes only when the icon reports a change.
        int[] state = chip.closeIconFocused ? new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled} : ChipStateDrawable.DEFAULT_STATE;
        Drawable closeIcon = drawable.closeIcon;
        boolean changed = closeIcon != null ? drawable.setCloseIconState(state) : false;
        if (changed) {
            chip.refreshDrawableState();
        }
    }
}
