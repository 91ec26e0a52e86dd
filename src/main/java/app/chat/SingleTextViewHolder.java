/*
 * Holds a row with a single title view, which the constructor leaves null for the caller to set.
 */
package app.chat;

import android.view.View;
import android.widget.TextView;

import ui.ItemViewHolder;

public final class SingleTextViewHolder extends ItemViewHolder {
    public TextView titleView;

    public SingleTextViewHolder(View itemView) {
        super(itemView);
    }
}
