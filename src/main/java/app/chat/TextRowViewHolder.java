/*
 * Holds a row's title, subtitle and remove layout; all three start null, since the constructor
 * only passes the view to the superclass.
 */
package app.chat;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ui.ItemViewHolder;

public final class TextRowViewHolder extends ItemViewHolder {
    public TextView subtitleView;
    public LinearLayout removeLayout;
    public TextView titleView;

    public TextRowViewHolder(View itemView) {
        super(itemView);
    }
}
