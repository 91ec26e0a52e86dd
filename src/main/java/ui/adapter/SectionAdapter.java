/*
 * Runs one adapter over three kinds of list, choosing by a mode fixed at construction.
 * onCreateViewHolder inflates the mode's layout and stores its child views in holder fields.
 * onBindViewHolder fills those fields from the item at the position and attaches a
 * MultiActionClickListener carrying this adapter and the bound object. The viewType argument is
 * never read, so only mode picks the layout. items is the caller's list, assigned without a copy,
 * so later changes show up on the next count and bind.
 */
package ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.quiz.MultiActionClickListener;
import app.quiz.SubheaderHolder;

import com.tortarix.radiology.R;

import java.util.ArrayList;
import java.util.List;

import model.Item;

import modules.TechnicViewHolder;

import model.Level;

import ui.AdapterItem;
import ui.ItemViewHolder;

/**
 * Three lists, chosen once by mode: notions, technics or quiz levels. Modes 0 and the default
 * cast items to ArrayList, so they need one. Mode 1 takes any List.
 */
public final class SectionAdapter
        extends AdapterItem {
    // 0: notions, 1: technics, otherwise quiz levels
    public final int mode;
    /**
     * The caller's list itself, not a copy.
     */
    public final List items;
    public Object tag;

    public SectionAdapter(List list, int viewType) {
        this.mode = viewType;
        this.items = list;
    }

    @Override
    public final int getItemCount() {
        switch (this.mode) {
            case 0:
                // Modes 0 and default cast to ArrayList, so any other List throws
                // ClassCastException there. Every mode returns the list size.
                return ((ArrayList) this.items).size();
            case 1:
                return this.items.size();
            default:
                return ((ArrayList) this.items).size();
        }
    }

    @Override
    public final void onBindViewHolder(
            ItemViewHolder itemViewHolder,
            int position) {
        switch (this.mode) {
            case 0:
                TitleViewHolder titleViewHolder = (TitleViewHolder) itemViewHolder;
                Item item = (Item) ((ArrayList) this.items).get(position);
                String title = item.title;
                titleViewHolder.titleView.setText(title);
                // Notion clicks use the constructor that takes the title string and the item, not
                // a numeric code.
                titleViewHolder.itemView.setOnClickListener(new MultiActionClickListener(this, title, item));
                return;
            case 1:
                TechnicViewHolder technicViewHolder = (TechnicViewHolder) itemViewHolder;
                Item technic = (Item) this.items.get(position);
                technicViewHolder.typeTitleView.setText(technic.title);
                String categoryName = technic.getCategoryName();
                technicViewHolder.categoryTitleView.setText(categoryName);
                // The counter is 1-based: position 0 shows "1", position 4 shows "5".
                String counter = String.valueOf(position + 1);
                technicViewHolder.counterView.setText(counter);
                // Technic clicks pass code 9 and the item.
                technicViewHolder.itemView.setOnClickListener(new MultiActionClickListener(this, 9, technic));
                return;
            default:
                SubheaderHolder subheaderHolder = (SubheaderHolder) itemViewHolder;
                Level level = (Level) ((ArrayList) this.items).get(position);
                subheaderHolder.title.setText(level.title);
                // For example, a level with 12 questions shows "+12 Questions".
                subheaderHolder.subtitle.setText("+" + level.questions.size() + " Questions");
                // Both branches set the visibility, so a holder bound again drops the marker of a
                // previous new level.
                if (level.isNew) {
                    subheaderHolder.description.setVisibility(View.VISIBLE);
                } else {
                    subheaderHolder.description.setVisibility(View.GONE);
                }
                // Level clicks pass code 10 and the level.
                subheaderHolder.itemView.setOnClickListener(new MultiActionClickListener(this, 10, level));
                return;
        }
    }

    @Override
    public final ItemViewHolder onCreateViewHolder(
            ViewGroup parent,
            int viewType) {
        switch (this.mode) {
            case 0:
                // Each layout is inflated with attachToRoot false, and holder fields are filled
                // right after construction for onBindViewHolder to use.
                View notionView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notions, parent, false);
                TitleViewHolder titleViewHolder = new TitleViewHolder(notionView);
                titleViewHolder.titleView = notionView.findViewById(R.id.item_title);
                return titleViewHolder;
            case 1:
                View technicView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_technics, parent, false);
                TechnicViewHolder technicViewHolder = new TechnicViewHolder(technicView);
                technicViewHolder.counterView = technicView.findViewById(R.id.item_counter);
                technicViewHolder.typeTitleView = technicView.findViewById(R.id.item_type_title);
                technicViewHolder.categoryTitleView = technicView.findViewById(R.id.item_category_title);
                return technicViewHolder;
            default:
                View levelView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quiz_level, parent, false);
                SubheaderHolder subheaderHolder = new SubheaderHolder(levelView);
                subheaderHolder.title = levelView.findViewById(R.id.item_type_title);
                subheaderHolder.subtitle = levelView.findViewById(R.id.item_size);
                subheaderHolder.description = levelView.findViewById(R.id.item_new);
                return subheaderHolder;
        }
    }
}
