/*
 * On click, hands its stored text to ContentItem.applyText along with the adapter's owner, unless
 * the text is empty. Action 0 passes the text exactly as stored. Any other action trims it first.
 */
package ui.adapter;

import android.text.TextUtils;
import android.view.View;

public final class ItemClickListener
        implements View.OnClickListener {
    // 0: use the text as is, otherwise trimmed
    public final int action;
    public final ContentItem adapter;
    public final String text;

    public ItemClickListener(ContentItem contentItem, String text, int action) {
        this.action = action;
        this.adapter = contentItem;
        this.text = text;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ContentItem contentItem = this.adapter;
                String value = this.text;
                // TextUtils.isEmpty is true for null and for "", so neither is applied.
                if (!TextUtils.isEmpty(value)) {
                    ContentItem.applyText(contentItem.owner, value);
                    return;
                }
                return;
            default:
                ContentItem target = this.adapter;
                String trimmed = this.text.trim();
                // Whitespace-only text such as "  " trims to "" and is ignored here, whereas case
                // 0 would pass it on.
                if (!TextUtils.isEmpty(trimmed)) {
                    ContentItem.applyText(target.owner, trimmed);
                    return;
                }
                return;
        }
    }
}
