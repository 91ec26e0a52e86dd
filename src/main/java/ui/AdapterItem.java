package ui;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the app's list adapters; every row is an ItemViewHolder.
 */
public abstract class AdapterItem extends RecyclerView.Adapter<ItemViewHolder> {
}
