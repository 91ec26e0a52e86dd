/*
 * Holds a row view plus title, subtitle and description fields, which stay null until assigned.
 */
package app.quiz;

import android.view.View;
import android.widget.TextView;

import ui.ItemViewHolder;

public final class SubheaderHolder extends ItemViewHolder {
    public TextView title;
    public TextView subtitle;
    public TextView description;

    public SubheaderHolder(View itemView) {
        super(itemView);
    }
}
