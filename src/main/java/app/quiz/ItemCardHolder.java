/*
 * Declares a view holder that passes its root view to ItemViewHolder and exposes six public view
 * fields, which code outside this class must look up and assign before reading them.
 */
package app.quiz;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import ui.ItemViewHolder;

public final class ItemCardHolder extends ItemViewHolder {
    public LinearLayout container;
    public TextView detail;
    public ImageView icon;
    public CardView cardView;
    public TextView title;
    public TextView subtitle;

    /**
     * The constructor leaves every view field null until something assigns it.
     */
    public ItemCardHolder(View itemView) {
        super(itemView);
    }
}
