/*
 * Feeds a list through the usual adapter callbacks, choosing layout, binding and clicks by a mode
 * fixed in the constructor. getItemViewType gives a per-row type. onCreateViewHolder inflates the
 * mode's layout and stores its child views in holder fields. onBindViewHolder fills those fields
 * from the item at the position and attaches listeners that carry this adapter and the bound
 * object. Mode 1 alone splits rows into user and AI layouts by view type. The context is cast to
 * ActivityChat when creating mode-1 rows and to ActivityCategory when binding default-mode rows.
 */
package ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.chat.ChoiceClickListener;
import app.chat.HistoryItemClickListener;
import app.chat.ImageRowViewHolder;
import app.chat.SingleTextViewHolder;
import app.chat.TextRowViewHolder;
import app.chat.ViewPulseRunnable;
import app.quiz.MultiActionClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tortarix.radiology.Activities.ChatAI.ActivityChat;
import com.tortarix.radiology.Activities.Modules.ActivityCategory;
import com.tortarix.radiology.R;

import java.util.ArrayList;

import model.Article;
import model.Category;
import model.ChatMessage;
import model.Item;

import modules.CategoryViewHolder;

import ui.AdapterItem;
import ui.ItemViewHolder;
import ui.listeners.SharedClickListener;

/**
 * One adapter for four lists, chosen once by mode. items must hold the type that mode casts
 * to: Article, ChatMessage, ChatMessage or Category.
 */
public final class MixedListAdapter
        extends AdapterItem {
    // 0: articles, 1: chat messages, 2: chat history, otherwise module categories
    public final int mode;
    /**
     * Must be an ActivityChat in mode 1 and an ActivityCategory in the default mode, or the casts
     * in onCreateViewHolder and onBindViewHolder throw ClassCastException.
     */
    public final Context context;
    public ArrayList items;
    public Object tag;

    /**
     * The viewType argument is stored as the adapter-wide mode, not as a per-row view type.
     */
    public MixedListAdapter(Context context, ArrayList items, int viewType) {
        this.mode = viewType;
        this.context = context;
        this.items = items;
    }

    /**
     * Shrinks the view to 90% on both axes over 80 ms, then runs ViewPulseRunnable with code 0 as
     * the end action.
     */
    public static void animateClick(View view) {
        view.animate().scaleX(0.9F).scaleY(0.9F).setDuration(80L)
                .withEndAction(new ViewPulseRunnable(view, 0))
                .start();
    }

    @Override
    public final int getItemCount() {
        // Every mode returns the plain list size; the switch does not change the count.
        switch (this.mode) {
            case 0:
            case 1:
            case 2:
            default:
                return this.items.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        switch (this.mode) {
            case 1:
                ChatMessage chatMessage =
                        (ChatMessage) this.items.get(position);
                // User messages get view type 0 and all others get 1. onCreateViewHolder inflates
                // the user layout only for 0, so a user message yields a SingleTextViewHolder and
                // any other message yields an ImageRowViewHolder.
                return !chatMessage.isUser ? 1 : 0;
            case 2:
            default:
                // Outside mode 1 the inherited type is returned, but onCreateViewHolder ignores
                // viewType in those modes.
                return super.getItemViewType(position);
        }
    }

    @Override
    public final void onBindViewHolder(
            ItemViewHolder itemViewHolder,
            int position) {
        String description;
        switch (this.mode) {
            case 0:
                ArticleViewHolder articleViewHolder = (ArticleViewHolder) itemViewHolder;
                Article article = (Article) this.items.get(position);
                String title = article.title;
                ArrayList paragraphs = article.paragraphs;
                // The description is the first paragraph, unless it starts with "http". Then the
                // second paragraph is used, or "see articles details" if there is none. For
                // example, paragraphs ["http…", "Intro"] give "Intro", ["http…"] alone gives the
                // fixed text, and an empty list gives "".
                if (paragraphs.isEmpty()) {
                    description = "";
                } else {
                    description = (String) paragraphs.get(0);
                    if (description.startsWith("http")) {
                        if (paragraphs.size() > 1) {
                            description = (String) paragraphs.get(1);
                        } else {
                            description = "see articles details";
                        }
                    }
                }
                articleViewHolder.titleView.setText(title);
                articleViewHolder.descriptionView.setText(description);
                String imageUrl = article.imageUrl;
                // imageUrl must be non-null. An empty string hides the preview instead of loading
                // it.
                if (!imageUrl.isEmpty()) {
                    articleViewHolder.previewView.setVisibility(View.VISIBLE);
                    // Glide shows holder_bg until the image arrives, and DiskCacheStrategy.ALL
                    // keeps both the downloaded data and the decoded result on disk.
                    Glide.with(this.context).load(imageUrl).diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(R.drawable.holder_bg).into(articleViewHolder.previewView);
                } else {
                    // Visibility is set in both branches, so a holder bound again never keeps the
                    // previous article's preview state.
                    articleViewHolder.previewView.setVisibility(View.GONE);
                }
                // Clicks pass this adapter, code 2 and the article to MultiActionClickListener;
                // codes 7, 8, 9 and 10 elsewhere follow the same pattern with other objects.
                articleViewHolder.itemView.setOnClickListener(new MultiActionClickListener(this, 2, article));
                return;
            case 1:
                ChatMessage chatMessage = (ChatMessage) this.items.get(position);
                // The holder type mirrors getItemViewType: SingleTextViewHolder for user text,
                // ImageRowViewHolder for other messages. Any other holder is left unbound.
                if (itemViewHolder instanceof SingleTextViewHolder) {
                    ((SingleTextViewHolder) itemViewHolder).titleView.setText(chatMessage.text);
                    return;
                } else {
                    if (itemViewHolder instanceof ImageRowViewHolder) {
                        ImageRowViewHolder imageRowViewHolder = (ImageRowViewHolder) itemViewHolder;
                        imageRowViewHolder.titleView.setText(chatMessage.text);
                        // The feedback row is made visible on every bind of an AI message.
                        imageRowViewHolder.feedbackLayout.setVisibility(View.VISIBLE);
                        imageRowViewHolder.copyButton.setOnClickListener(new MultiActionClickListener(this, 7, chatMessage));
                        boolean rated = chatMessage.feedbackGiven;
                        ImageView negativeButton = imageRowViewHolder.negativeButton;
                        ImageView positiveButton = imageRowViewHolder.positiveButton;
                        // Once rated, only the chosen icon stays visible and the other is hidden
                        // and disabled. Unrated rows show both, enabled.
                        if (rated) {
                            boolean positive = chatMessage.liked;
                            if (positive) {
                                positiveButton.setVisibility(View.VISIBLE);
                                negativeButton.setVisibility(View.GONE);
                                negativeButton.setEnabled(false);
                                positiveButton.setImageResource(R.drawable.ic_positive_clicked);
                            } else {
                                negativeButton.setVisibility(View.VISIBLE);
                                positiveButton.setVisibility(View.GONE);
                                positiveButton.setEnabled(false);
                                negativeButton.setImageResource(R.drawable.ic_negative_clicked);
                            }
                        } else {
                            // Besides showing both icons, this branch re-enables both buttons and
                            // restores the plain images, undoing what the rated branch set if this
                            // holder last showed a rated message.
                            positiveButton.setVisibility(View.VISIBLE);
                            negativeButton.setVisibility(View.VISIBLE);
                            positiveButton.setEnabled(true);
                            negativeButton.setEnabled(true);
                            positiveButton.setImageResource(R.drawable.ic_positive);
                            negativeButton.setImageResource(R.drawable.ic_negative);
                        }
                        // Listeners are attached whether or not the message is rated. Both receive
                        // the message and its position.
                        positiveButton.setOnClickListener(new ChoiceClickListener(this, chatMessage, position, 0));
                        negativeButton.setOnClickListener(new SharedClickListener(this, chatMessage, position));
                        return;
                    }
                    return;
                }
            case 2:
                // History rows take ChatMessage items and read their text and date.
                TextRowViewHolder textRowViewHolder = (TextRowViewHolder) itemViewHolder;
                ChatMessage historyEntry = (ChatMessage) this.items.get(position);
                String date = historyEntry.date;
                textRowViewHolder.titleView.setText(historyEntry.text);
                textRowViewHolder.subtitleView.setText(date);
                // The remove area gets HistoryItemClickListener code 0 and the whole row gets code
                // 1, each with the same history entry.
                textRowViewHolder.removeLayout.setOnClickListener(new HistoryItemClickListener(this, historyEntry, 0));
                textRowViewHolder.itemView.setOnClickListener(new HistoryItemClickListener(this, historyEntry, 1));
                return;
            default:
                CategoryViewHolder categoryViewHolder = (CategoryViewHolder) itemViewHolder;
                Category category = (Category) this.items.get(position);
                ArrayList categoryItems = category.items;
                // The category must hold at least one item: the first one supplies the module name
                // and image, and an empty list throws IndexOutOfBoundsException here.
                String categoryName = ((Item) categoryItems.get(0)).getCategoryName();
                int imageRes = ((Item) categoryItems.get(0)).imageResId;
                categoryViewHolder.typeTitleView.setText(category.title);
                categoryViewHolder.moduleTitleView.setText(categoryName);
                ActivityCategory activity = (ActivityCategory) this.context;
                // The count is the number of items followed by the title_technics string. For
                // example, 5 items show "5 " plus that string.
                String steps = categoryItems.size() + " " + activity.getResources().getString(R.string.title_technics);
                categoryViewHolder.stepsView.setText(steps);
                // imageRes is a drawable resource id, boxed as Integer so Glide loads it as a
                // resource.
                Glide.with(activity).load(Integer.valueOf(imageRes))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(categoryViewHolder.previewView);
                categoryViewHolder.itemView.setOnClickListener(new MultiActionClickListener(this, 8, category));
                return;
        }
    }

    @Override
    public final ItemViewHolder onCreateViewHolder(
            ViewGroup viewGroup,
            int viewType) {
        switch (this.mode) {
            case 0:
                // Inflating with attachToRoot false lets the parent supply layout params while
                // leaving attachment to the list. Holder fields are filled right after
                // construction, so onBindViewHolder can rely on them.
                View articleView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_articles, viewGroup, false);
                ArticleViewHolder articleViewHolder = new ArticleViewHolder(articleView);
                articleViewHolder.titleView = articleView.findViewById(R.id.item_type_title);
                articleViewHolder.descriptionView = articleView.findViewById(R.id.item_description);
                articleViewHolder.previewView = articleView.findViewById(R.id.item_preview);
                return articleViewHolder;
            case 1:
                // Mode 1 requires the context to be an ActivityChat; any other context throws
                // ClassCastException here.
                ActivityChat chatActivity = (ActivityChat) this.context;
                // viewType 0 comes from getItemViewType for user messages.
                if (viewType == 0) {
                    View userView =
                            LayoutInflater.from(chatActivity).inflate(R.layout.item_chat_user, viewGroup, false);
                    SingleTextViewHolder singleTextViewHolder = new SingleTextViewHolder(userView);
                    singleTextViewHolder.titleView = userView.findViewById(R.id.item_user_text);
                    return singleTextViewHolder;
                }
                View aiView = LayoutInflater.from(chatActivity).inflate(R.layout.item_chat_ai, viewGroup, false);
                ImageRowViewHolder imageRowViewHolder = new ImageRowViewHolder(aiView);
                imageRowViewHolder.titleView = aiView.findViewById(R.id.item_ai_text);
                imageRowViewHolder.copyButton = aiView.findViewById(R.id.item_copy);
                imageRowViewHolder.positiveButton = aiView.findViewById(R.id.item_positive);
                imageRowViewHolder.negativeButton = aiView.findViewById(R.id.item_negative);
                imageRowViewHolder.feedbackLayout = aiView.findViewById(R.id.item_feed_layout);
                return imageRowViewHolder;
            case 2:
                View historyView = LayoutInflater.from(this.context).inflate(R.layout.item_chat_history, viewGroup, false);
                TextRowViewHolder textRowViewHolder = new TextRowViewHolder(historyView);
                textRowViewHolder.titleView = historyView.findViewById(R.id.item_title);
                textRowViewHolder.subtitleView = historyView.findViewById(R.id.item_date);
                textRowViewHolder.removeLayout = historyView.findViewById(R.id.item_remove);
                return textRowViewHolder;
            default:
                View categoryView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_module_category, viewGroup, false);
                CategoryViewHolder categoryViewHolder = new CategoryViewHolder(categoryView);
                categoryViewHolder.moduleTitleView = categoryView.findViewById(R.id.item_module_title);
                categoryViewHolder.typeTitleView = categoryView.findViewById(R.id.item_type_title);
                categoryViewHolder.stepsView = categoryView.findViewById(R.id.item_tech_steps);
                categoryViewHolder.previewView = categoryView.findViewById(R.id.item_preview);
                return categoryViewHolder;
        }
    }
}
