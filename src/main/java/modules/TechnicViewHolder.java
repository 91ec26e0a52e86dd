package modules;

import android.view.View;
import android.widget.TextView;

import ui.ItemViewHolder;

/**
 * One technic row; the adapter assigns the views after inflation.
 */
public final class TechnicViewHolder extends ItemViewHolder {
    public TextView counterView;
    public TextView typeTitleView;
    public TextView categoryTitleView;

    public TechnicViewHolder(View view) {
        super(view);
    }
}
