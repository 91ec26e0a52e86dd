/*
 * Click handler for an article's action buttons: type 0 copies the item's text to the clipboard,
 * and any other type shares it. Both paths play the click effect first. Both read item.text at
 * click time, so later changes to the item are picked up. Null or empty text shows a short failure
 * toast instead.
 */
package ui.listeners;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.tortarix.radiology.Activities.ActivityArticlesDetails;

import ui.adapter.ContentItem;
import utils.AppUtils;

public final class ArticleActionListener implements View.OnClickListener {
    public final int type;
    @NonNull
    public final ActivityArticlesDetails activity;
    @NonNull
    public final ContentItem item;

    public ArticleActionListener(@NonNull ActivityArticlesDetails activity, @NonNull ContentItem item, int type) {
        this.type = type;
        this.activity = activity;
        this.item = item;
    }

    @Override
    public final void onClick(@NonNull View view) {
        final ContentItem item = this.item;
        final ActivityArticlesDetails activity;
        switch (type) {
            case 0:
                activity = this.activity;
                AppUtils.applyClickEffect(view);
                String copyText = item.text;
                // TextUtils.isEmpty treats both null and "" as empty, so either case leads to the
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
                // Uses the same empty check as the copy path, with its own failure message.
                if (!TextUtils.isEmpty(shareText)) {
                    AppUtils.shareText(activity.getApplicationContext(), shareText);
                } else {
                    Toast.makeText(activity.getApplicationContext(), "Failed to share", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
