/*
 * Builds the shared text from the title view, the path view and the adapter's text, then copies it
 * to the clipboard or hands it to a share action. The text is read at click time, so it matches
 * whatever the views show at that moment.
 */
package actions;

import android.view.View;
import android.widget.TextView;

import com.tortarix.radiology.Activities.Modules.ActivityDetails;

import ui.adapter.ContentItem;
import utils.AppUtils;

/**
 * Type 0 copies the details text (title, path, then the paragraphs); any other type shares it.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int type;
    public final ActivityDetails activity;
    public final ContentItem adapter;
    public final TextView pathView;
    public final TextView titleView;

    public ActionClickListener(ActivityDetails activity, ContentItem adapter, TextView pathView, TextView titleView, int type) {
        this.type = type;
        this.activity = activity;
        this.adapter = adapter;
        this.pathView = pathView;
        this.titleView = titleView;
    }

    @Override
    public final void onClick(View view) {
        AppUtils.applyClickEffect(view);
        // Title and path are split by one newline and the body by a blank line: title "A", path
        // "B" and text "C" give "A\nB\n\nC".
        String text = titleView.getText() + "\n" + pathView.getText() + "\n\n" + adapter.text;
        if (type == 0) {
            AppUtils.copyToClipboard(activity.getApplicationContext(), text);
        } else {
            AppUtils.shareText(activity.getApplicationContext(), text);
        }
    }
}
