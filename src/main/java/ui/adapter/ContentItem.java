package ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tortarix.radiology.R;

import java.util.ArrayList;

import ui.AdapterItem;
import ui.ItemViewHolder;

import utils.AppUtils;

/**
 * Paragraph rows of a details screen. Tapping a paragraph copies it; a paragraph that starts with
 * "http" opens that link instead.
 */
public final class ContentItem extends AdapterItem {
    public final Context owner;
    public final ArrayList<String> items;
    /**
     * Every paragraph, a blank line apart: what copy and share send.
     */
    public final String text;

    public ContentItem(Context owner, ArrayList<String> items, int kind) {
        this.owner = owner;
        this.items = items;
        this.text = String.join("\n\n", items);
    }

    /**
     * Copies one paragraph to the clipboard.
     */
    public static void applyText(Context owner, String text) {
        AppUtils.copyToClipboard(owner.getApplicationContext(), text);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_paragraph, parent, false);
        TitleViewHolder holder = new TitleViewHolder(view);
        holder.titleView = view.findViewById(R.id.item_text);
        return holder;
    }

    @Override
    public final void onBindViewHolder(ItemViewHolder itemViewHolder, int position) {
        TitleViewHolder holder = (TitleViewHolder) itemViewHolder;
        String paragraph = items.get(position);
        holder.titleView.setText(paragraph);
        if (paragraph.startsWith("http")) {
            holder.itemView.setOnClickListener(v -> AppUtils.openUrl(owner, paragraph));
        } else {
            holder.itemView.setOnClickListener(new ItemClickListener(this, paragraph, 0));
        }
    }
}
