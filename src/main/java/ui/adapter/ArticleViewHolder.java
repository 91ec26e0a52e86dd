/*
 * Holds the title, description and preview image views of one article row; MixedListAdapter
 * assigns them after construction.
 */
package ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ui.ItemViewHolder;

public final class ArticleViewHolder extends ItemViewHolder {
    public TextView descriptionView;
    public ImageView previewView;
    public TextView titleView;

    public ArticleViewHolder(View view) {
        super(view);
    }
}
