/*
 * Lists saved chats from the history table, one item per distinct date-and-time stamp, newest
 * first. onCreate wires the search, clear and back views and calls showHistory. showHistory loads
 * items and shows either the list, with its adapter and remove-confirmation dialog, or the empty
 * placeholder. onResume reloads into the same historyItems list and notifies the adapter. Because
 * onResume also runs after onCreate, the first open loads the list twice.
 */
package com.tortarix.radiology.Activities.ChatAI;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortarix.radiology.R;

import base.AlertParams;
import base.PolicyDialog;

import callbacks.ActivityRef;

import clicks.HistoryClickListener;

import ads.BannerUtils;

import model.ChatMessage;

import ui.adapter.MixedListAdapter;

import ui.listeners.QueryTextWatcher;

import java.util.ArrayList;

import database.HistoryDbHelper;

public class ActivityHistory extends AppCompatActivity {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public HistoryDbHelper historyDbHelper;
    public RecyclerView recyclerView;

    public EditText searchInput;
    public CardView searchCard;

    public ImageView clearSearchButton;
    public ImageView clearAllButton;
    public LinearLayout emptyLayout;
    public PolicyDialog confirmDialog;
    /**
     * This list is final. loadHistory clears and refills it in place, so the adapter built on it
     * stays valid and only needs notifyDataSetChanged.
     */
    public final ArrayList<ChatMessage> historyItems = new ArrayList<>();
    public MixedListAdapter historyAdapter;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);

        BannerUtils.setupBanner(this, findViewById(R.id.bannerLayout));

        Context appContext = getApplicationContext();
        historyDbHelper = new HistoryDbHelper(appContext);

        // Search and clear views
        clearAllButton = findViewById(R.id.clear_all);
        searchCard = findViewById(R.id.cardSearch);
        searchInput = findViewById(R.id.editText);
        clearSearchButton = findViewById(R.id.btn_clear_search);

        clearSearchButton.setVisibility(View.GONE);
        // The clear-all button stays hidden unless showHistory finds items.
        clearAllButton.setVisibility(View.GONE);

        // Empty placeholder & RecyclerView
        emptyLayout = findViewById(R.id.empty);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(appContext));

        // Clear search button
        clearSearchButton.setOnClickListener(new HistoryClickListener(this, 0));

        // Search input listener
        searchInput.addTextChangedListener(new QueryTextWatcher(this, 2));

        // Clear all button
        clearAllButton.setOnClickListener(new HistoryClickListener(this, 1));

        // Back button
        findViewById(R.id.back).setOnClickListener(new HistoryClickListener(this, 2));

        // Populate history
        showHistory();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // When the first load in onCreate was empty, no adapter exists. This call then only
        // refills historyItems while the placeholder stays visible.
        loadHistory();
        if (historyAdapter != null) {
            historyAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Decides between the list view and the empty placeholder from one fresh load.
     */
    public final void showHistory() {
        // Load history from database
        loadHistory();

        if (!historyItems.isEmpty()) {
            // Build the confirmation dialog for removing history
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View dialogView = getLayoutInflater().inflate(R.layout.dialog_remove, null);
            AlertParams params = builder.params;
            params.view = dialogView;
            params.cancelable = true;
            // The dialog is built but not shown here. confirmDialog stays null when history is
            // empty.
            confirmDialog = builder.create();

            dialogView.findViewById(R.id.action_remove).setOnClickListener(new HistoryClickListener(this, 3));

            dialogView.findViewById(R.id.action_cancel).setOnClickListener(new HistoryClickListener(this, 4));

            // Show views
            emptyLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            clearAllButton.setVisibility(View.VISIBLE);
            // The search card is shown only when there is something to search.
            searchCard.setVisibility(View.VISIBLE);

            // Set adapter
            historyAdapter = new MixedListAdapter(getApplicationContext(), historyItems, 2);
            recyclerView.setAdapter(historyAdapter);
            historyAdapter.notifyDataSetChanged();

            // The tag is set after setAdapter, so the adapter gets its ActivityRef only once it is
            // attached.
            historyAdapter.tag = new ActivityRef(this, 16);
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            clearAllButton.setVisibility(View.GONE);
            searchCard.setVisibility(View.GONE);
        }
    }
    /**
     * Clears historyItems first, reads into a temporary list, then adds everything in one step. If
     * the query fails, the previous contents are already gone and only rows read before the
     * exception remain.
     */
    public final void loadHistory() {
        historyItems.clear();
        ArrayList<ChatMessage> loaded = new ArrayList<>();
        // Grouping on DATE(date) and TIME(date) collapses all rows of one chat, which share one
        // stamp, into a single row. For example, three messages saved under the same "yyyy-MM-dd
        // HH:mm:ss" value become one item. SQLite fills SELECT * from one row of each group, so
        // msg and isUser come from one message of that chat. The stamp format sorts as text in
        // time order, which makes DESC put the newest chat first.
        try (Cursor cursor = historyDbHelper.getReadableDatabase()
                .rawQuery("SELECT *, DATE(date) AS group_date, TIME(date) AS group_time FROM history GROUP BY group_date, group_time ORDER BY date DESC",
                        null)) {
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    String msgText = cursor.getString(cursor.getColumnIndex("msg"));
                    String msgDate = cursor.getString(cursor.getColumnIndex("date"));
                    // Only 1 counts as a user message.
                    boolean isUser = cursor.getInt(cursor.getColumnIndex("isUser")) == 1;
                    loaded.add(new ChatMessage(msgText, msgDate, isUser));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            // Show whatever could be read
        }
        historyItems.addAll(loaded);
    }
}
