package modules;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ui.ItemViewHolder;

/**
 * One category row; the adapter assigns the views after inflation.
 */
public final class CategoryViewHolder extends ItemViewHolder {
    public TextView moduleTitleView;
    public TextView typeTitleView;
    public TextView stepsView;
    public ImageView previewView;

    public CategoryViewHolder(View view) {
        super(view);
    }
}
