/*
 * Caches the four views of one quiz answer row. MenuAdapter's kind 0 path assigns them by id and
 * then binds text, letter and selection to them.
 */
package app.quiz;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ui.ItemViewHolder;

public final class SuggestionHolder extends ItemViewHolder {

    public ImageView radio;
    public RelativeLayout layout;
    public TextView counter;
    public TextView suggestion;

    public SuggestionHolder(View itemView) {
        super(itemView);
    }
}
