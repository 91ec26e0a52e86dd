/*
 * Click handler for a notion's action buttons that mirrors the article one: type 0 copies
 * item.text to the clipboard, and every other type shares it through AppUtils. The click effect
 * always plays before the text is checked. The text is read from the item on each click. When it
 * is null or empty, a short failure toast appears and nothing is copied or shared.
 */
package ui.listeners;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.tortarix.radiology.Activities.ActivityNotionsDetails;

import ui.adapter.ContentItem;
import utils.AppUtils;

public final class NotionActionListener implements View.OnClickListener {
    public final int type;
    @NonNull
    public final ActivityNotionsDetails activity;
    @NonNull
    public final ContentItem item;

    public NotionActionListener(@NonNull ActivityNotionsDetails activity, @NonNull ContentItem item, int type) {
        this.type = type;
        this.activity = activity;
        this.item = item;
    }

    @Override
    public final void onClick(@NonNull View view) {
        final ContentItem item = this.item;
        final ActivityNotionsDetails activity;
        switch (type) {
            case 0:
                activity = this.activity;
                AppUtils.applyClickEffect(view);
                String copyText = item.text;
                // Null and "" both count as empty here, so either one leads to the copy failure
                // toast.
                if (!TextUtils.isEmpty(copyText)) {
                    AppUtils.copyToClipboard(activity.getApplicationContext(), copyText);
                } else {
                    Toast.makeText(activity.getApplicationContext(), "Failed to copy", Toast.LENGTH_SHORT).show();
                }
                break;

            default:
                activity = this.activity;
                AppUtils.applyClickEffect(view);
                String shareText = item.text;
                // Uses the same empty check as the copy path, with a share-specific message.
                if (!TextUtils.isEmpty(shareText)) {
                    AppUtils.shareText(activity.getApplicationContext(), shareText);
                } else {
                    Toast.makeText(activity.getApplicationContext(), "Failed to share", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
