/*
 * Handles taps on saved chat history rows: action 0 deletes the stored conversation and reloads
 * the list, and any other action reopens it in the chat screen. Both paths reach the hosting
 * ActivityHistory through the adapter's tag and do nothing when that tag is null, and both
 * identify the conversation by the row's date string.
 */
package app.chat;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;

import tasks.ActionRunnable;

import com.tortarix.radiology.Activities.ChatAI.ActivityChat;
import com.tortarix.radiology.Activities.ChatAI.ActivityHistory;

import model.ChatMessage;
import callbacks.ActivityRef;
import transitions.ViewTransitions;
import ui.adapter.MixedListAdapter;

public final class HistoryItemClickListener implements View.OnClickListener {

    public final int action;
    public final MixedListAdapter adapter;
    public final ChatMessage message;

    public HistoryItemClickListener(MixedListAdapter adapter, ChatMessage message, int action) {
        this.action = action;
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
        ActivityRef ref = (ActivityRef) this.adapter.tag;
        if (ref != null) {
            ActivityHistory history = (ActivityHistory) ref.activity;
            SQLiteOpenHelper helper = history.historyDbHelper;
            String date = this.message.date;
            // a missing helper fails here instead of inside the ignored try below
            helper.getClass();
            try (SQLiteDatabase db = helper.getWritableDatabase()) {
                // Removes every row of the history table whose date equals this message's date;
                // try-with-resources closes the database handle.
                db.delete("history", "date = ?", new String[] {date});
            } catch (Exception e) {
                // delete errors are ignored; the list is refreshed anyway
            }
            // Runs after the try, so the list is rebuilt even when the delete threw.
            history.showHistory();
        }
                break;
            }
            default: {
        ActivityRef ref = (ActivityRef) this.adapter.tag;
        if (ref != null) {
            ActivityHistory context = (ActivityHistory) ref.activity;
            // Carries the row's date under the StringExtraHistory key, the same value the delete
            // branch uses to find rows.
            Intent intent = new Intent(context.getApplicationContext(), ActivityChat.class);
            intent.putExtra("StringExtraHistory", this.message.date);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // The launch is wrapped in an ActionRunnable and handed to ViewTransitions together
            // with the tapped view, rather than started directly here.
            ViewTransitions.start(
                context, view, new ActionRunnable(ref, 9, intent));
        }
                break;
            }
        }
    }
}
