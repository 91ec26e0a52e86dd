package ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The row holder that every adapter of the app creates.
 */
public class ItemViewHolder extends RecyclerView.ViewHolder {
    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}
