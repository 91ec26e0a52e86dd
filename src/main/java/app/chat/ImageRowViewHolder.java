/*
 * Holds a row's title, feedback layout and copy, positive and negative buttons; the constructor
 * leaves each field null for the caller to assign.
 */
package app.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ui.ItemViewHolder;

public final class ImageRowViewHolder extends ItemViewHolder {
    public LinearLayout feedbackLayout;
    public TextView titleView;
    public ImageView copyButton;
    public ImageView negativeButton;
    public ImageView positiveButton;

    public ImageRowViewHolder(View itemView) {
        super(itemView);
    }
}
