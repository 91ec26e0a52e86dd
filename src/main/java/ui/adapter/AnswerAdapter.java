/*
 * Binds one two-line row layout to references, search results or quiz corrections. The mode is
 * fixed at construction and decides how each element of the untyped list is cast and what a tap
 * does. onCreateViewHolder looks up a SubheaderHolder's title and subtitle once. onBindViewHolder
 * then casts by mode, so every element must be of the mode's type or binding throws
 * ClassCastException.
 */
package ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.quiz.MultiActionClickListener;
import app.quiz.SubheaderHolder;

import com.tortarix.radiology.Activities.Modules.ActivityTechnics;
import com.tortarix.radiology.R;

import java.util.ArrayList;

import model.Question;
import model.Reference;
import model.SearchResult;

import ui.AdapterItem;
import ui.ItemViewHolder;

/**
 * Two-line rows for three lists, chosen once by mode: references (a row opens its url), search
 * results (an item opens its details, a category its technics screen) or the quiz's wrong
 * questions with their right answers.
 */
public final class AnswerAdapter extends AdapterItem {
    // 0: references, 1: search results, otherwise quiz correction
    public final int mode;
    public final Context context;
    /**
     * Raw list whose element type follows mode: Reference for 0, SearchResult for 1, Question for
     * any other value.
     */
    public final ArrayList items;

    public AnswerAdapter(Context context, ArrayList items, int mode) {
        this.mode = mode;
        this.context = context;
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_answer, parent, false);
        // Every mode uses the same holder, so viewType is ignored and the two views are found once
        // per holder rather than on each bind.
        SubheaderHolder holder = new SubheaderHolder(view);
        holder.title = view.findViewById(R.id.item_title);
        holder.subtitle = view.findViewById(R.id.item_subtitle);
        return holder;
    }

    @Override
    public final void onBindViewHolder(ItemViewHolder itemViewHolder, int position) {
        SubheaderHolder holder = (SubheaderHolder) itemViewHolder;
        switch (mode) {
            case 0:
                Reference reference = (Reference) items.get(position);
                holder.title.setText(reference.reference);
                holder.subtitle.setText(reference.url);
                holder.itemView.setOnClickListener(new MultiActionClickListener(this, 5, reference.url));
                return;
            case 1:
                SearchResult result = (SearchResult) items.get(position);
                holder.title.setText(result.title);
                holder.subtitle.setText(result.label);
                // A SearchResult holds either an item or a category, so a null item marks a
                // category hit, which the else branch handles.
                if (result.item != null) {
                    holder.itemView.setOnClickListener(new MultiActionClickListener(this, 6, result.item));
                } else {
                    holder.itemView.setOnClickListener(v -> {
                        // As from ActivityCategory: the module's short name as type, with the
                        // category itself.
                        Intent intent = new Intent(context, ActivityTechnics.class);
                        // The type comes from parts[0] of the category's first item, so a category
                        // with no items throws IndexOutOfBoundsException when its row is tapped.
                        intent.putExtra("stringExtraType", result.category.items.get(0).parts[0]);
                        intent.putExtra("SerializableExtraCategory", result.category);
                        context.startActivity(intent);
                    });
                }
                return;
            default:
                Question question = (Question) items.get(position);
                holder.title.setText(question.text);
                // Joins the correct answers one per line, so ["a", "b"] shows as two lines; no
                // click listener is set, so correction rows ignore taps.
                holder.subtitle.setText(String.join("\n", question.correctAnswers));
                return;
        }
    }
}
