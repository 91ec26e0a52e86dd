/*
 * Text watcher that acts after each edit in one of three hosts, chosen by type. Type 0 filters the
 * search screen's results, type 1 dims or brightens the chat send button, and any other type
 * filters the chat history. The host is cast per type, so the type and the host must match. The
 * before-change and on-change callbacks do nothing.
 */
package ui.listeners;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.tortarix.radiology.Activities.ActivitySearch;
import com.tortarix.radiology.Activities.ChatAI.ActivityChat;
import com.tortarix.radiology.Activities.ChatAI.ActivityHistory;

import data.ContentRepository;
import model.Category;
import model.ChatMessage;
import model.Item;
import model.SearchResult;
import ui.adapter.MixedListAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class QueryTextWatcher implements TextWatcher {
    public final int type;
    @NonNull
    public final AppCompatActivity host;

    public QueryTextWatcher(@NonNull AppCompatActivity host, int type) {
        this.type = type;
        this.host = host;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int after) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        final AppCompatActivity host = this.host;
        switch (type) {
            case 0:
                final ActivitySearch activity = (ActivitySearch) host;
                // The clear button shows only while the field holds text.
                activity.clearButton.setVisibility((!TextUtils.isEmpty(s)) ? View.VISIBLE : View.GONE);

                if (!TextUtils.isEmpty(s)) {
                    String query = s.toString();
                    // Results are rebuilt from scratch on every edit, so the list always reflects
                    // the full current query.
                    activity.results.clear();
                    // Matching is a case-insensitive substring test that lowercases both sides in
                    // the default locale.
                    String q = query.toLowerCase();
                    List<List<Category>> cats = Arrays.asList(
                            ContentRepository.troaMsCategories, ContentRepository.troaMiCategories,
                            ContentRepository.trvCategories, ContentRepository.rachisCategories
                    );
                    for (List<Category> tab : cats) {
                        for (Category cat : tab) {
                            // A category whose title matches adds one entry built from its first
                            // item's label and first part; for example, label "A" with parts
                            // {"MS"} gives "A (MS)". A matching category must hold at least one
                            // item. A null or empty parts array gives an empty source.
                            if (cat.title.toLowerCase().contains(q)) {
                                ArrayList<Item> items = cat.items;
                                final String title = items.get(0).getLabel();
                                String[] tags = items.get(0).parts;
                                String source = (tags != null && tags.length > 0) ? tags[0] : "";
                                activity.results.add(new SearchResult(title + " (" + source + ")", cat.title, cat, null));
                            }

                            // Items are checked even when their category matched, so one category
                            // can contribute both a category entry and item entries.
                            for (Item topic : cat.items) {
                                if (topic.title.toLowerCase().contains(q)) {
                                    String[] tags = topic.parts;
                                    String source = (tags != null && tags.length > 0) ? tags[0] : "";
                                    activity.results.add(new SearchResult(source + " > " + cat.title, topic.title, null, topic));
                                }
                            }
                        }
                    }
                    // The crane and mammography lists hold items directly with no categories, so
                    // their matches use only the item label.
                    List<List<Item>> items = Arrays.asList(
                            ContentRepository.craneItems, ContentRepository.mammographyItems
                    );
                    for (List<Item> tab : items) {
                        for (Item topic : tab) {
                            if (topic.title.toLowerCase().contains(q)) {
                                activity.results.add(new SearchResult(topic.getLabel(), topic.title, null, topic));
                            }
                        }
                    }
                    activity.searchAdapter.notifyDataSetChanged();
                } else {
                    // An empty query empties the results rather than showing everything.
                    activity.results.clear();

                    ui.AdapterItem adapter = activity.searchAdapter;
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
                break;

            case 1:
                ActivityChat chat = (ActivityChat) host;
                // Trimming makes whitespace-only input count as empty, which leaves the send
                // button at half opacity.
                final String text = s.toString().trim();
                if (text.isEmpty()) {
                    chat.sendButton.setAlpha(0.5f);
                } else {
                    chat.sendButton.setAlpha(1.0f);
                }
                break;

            default:
                final ActivityHistory activityHistory = (ActivityHistory) host;
                activityHistory.clearSearchButton.setVisibility((!TextUtils.isEmpty(s)) ? View.VISIBLE : View.GONE);
                final String searchText = s.toString();
                // Builds a new filtered list from the full history on each edit, so deleting
                // characters widens the match again. An empty query keeps every message, because
                // every string contains "".
                ArrayList<ChatMessage> filteredHistory = new ArrayList<>();
                for (ChatMessage item : activityHistory.historyItems) {
                    if (item.text.toLowerCase().contains(searchText.toLowerCase())) {
                        filteredHistory.add(item);
                    }
                }
                MixedListAdapter historyAdapter = activityHistory.historyAdapter;
                // Replaces the adapter's list reference and leaves historyItems unchanged.
                historyAdapter.items = filteredHistory;
                historyAdapter.notifyDataSetChanged();
                activityHistory.historyAdapter.notifyDataSetChanged();
                break;
        }
    }

    private void notifyChangeStart(
            int start, int count, int after, CharSequence s
    ) {
    }

    private void notifyChangeEnd(
            int start, int before, int count, CharSequence s
    ) {
    }

    private void notifyChangeStep(
            int start, int count, int before, CharSequence charSequence
    ) {
    }

    private void notifyChangeCount(
            int s, int value, int start, CharSequence charSequence
    ) {
    }

    private void notifyChangeRange(
            int start, int before, int count, CharSequence s
    ) {
    }

    private void notifyChangeResult(
            int start, int before, int count, CharSequence s
    ) {
    }
}
