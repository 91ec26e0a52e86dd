/*
 * Holds the one title view of a notion row, assigned by SectionAdapter after construction.
 */
package ui.adapter;

import android.view.View;
import android.widget.TextView;

import ui.ItemViewHolder;

public final class TitleViewHolder extends ItemViewHolder {
    public TextView titleView;

    public TitleViewHolder(View view) {
        super(view);
    }
}
