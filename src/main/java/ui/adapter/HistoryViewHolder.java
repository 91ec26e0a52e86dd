/*
 * Holds the date, icon, remove and title views of one history row; the views are assigned after
 * construction.
 */
package ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ui.ItemViewHolder;

public final class HistoryViewHolder extends ItemViewHolder {
    public TextView dateView;
    public ImageView iconView;
    public TextView removeView;
    public TextView titleView;

    public HistoryViewHolder(View view) {
        super(view);
    }
}
