/*
 * Drives ActivityHistory under Robolectric in two ways. The first is a full chat run against local
 * config and AI servers, where messages are stored by ActivityChat. The second seeds rows straight
 * into HistoryDbHelper and then starts the screen. A conversation is identified by its date
 * string, and dates reads the rendered rows after letting posted main-thread work run. The
 * assertions cover list order, search filtering, reopening into ActivityChat, single and bulk
 * removal, and the empty state.
 */
package com.tortarix.radiology;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.tortarix.radiology.Activities.ChatAI.ActivityChat;
import com.tortarix.radiology.Activities.ChatAI.ActivityHistory;

import database.HistoryDbHelper;
import servers.AiServer;
import servers.ConfigServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The chat history: one row per conversation, search, reopen, remove one, clear all. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
    /** The dates shown by the history rows, top to bottom. */
    private static List<String> dates(ActivityHistory history) {
        // Lets posted main-looper work run first, such as list updates after a text change or a
        // click, so the children read next are current.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        List<String> dates = new ArrayList<>();
        // The isShown check skips children left in a hidden list, so an empty state yields an
        // empty result rather than stale rows.
        for (int i = 0; history.recyclerView.isShown() && i < history.recyclerView.getChildCount(); i++) {
            dates.add(((TextView) history.recyclerView.getChildAt(i).findViewById(R.id.item_date)).getText().toString());
        }
        return dates;
    }

    /** Stores conversations: each date with that many messages. */
    private static ActivityHistory openWith(Object... dateAndCount) throws Exception {
        // Uses the application context, so the rows land in the same database the activity opens.
        HistoryDbHelper db = new HistoryDbHelper(RuntimeEnvironment.getApplication());
        // Arguments come in pairs of a date and a message count. The third addMessage argument
        // alternates true, false, true and so on, starting with true for the first message.
        for (int i = 0; i < dateAndCount.length; i += 2) {
            for (int m = 0; m < (Integer) dateAndCount[i + 1]; m++) {
                db.addMessage("message " + m, (String) dateAndCount[i], m % 2 == 0);
            }
        }
        // Started only after all rows are written, so the first load of the list sees them.
        return (ActivityHistory) AppRun.start(new Intent(RuntimeEnvironment.getApplication(), ActivityHistory.class));
    }

    @Test
    public void conversationIsListedFilteredReopenedAndJoined() throws Exception {
        // Both servers are stopped in finally, even when an assertion fails, so later tests never
        // meet a running server.
        ConfigServer.start();
        AiServer.start();
        try {
            AppRun.connectWifi();
            ActivityChat chat = ChatTest.openChat();
            ChatTest.send(chat, "scanner du crane");
            ChatTest.send(chat, "scanner du rachis");
            chat.findViewById(R.id.history).performClick();
            ActivityHistory history = (ActivityHistory) AppRun.start(shadowOf(chat).getNextStartedActivity());
            // Two exchanges in the chat produce one row, because each message and reply is stored
            // under chat.currentDate.
            assertEquals(Arrays.asList(chat.currentDate), dates(history));
            assertEquals(View.GONE, history.emptyLayout.getVisibility());

            // Upper-case "SCANNER" still matches the stored lower-case text, while "genou" matches
            // nothing. The clear button then restores the full list.
            history.searchInput.setText("SCANNER");
            assertEquals(1, dates(history).size());
            history.searchInput.setText("genou");
            assertEquals(0, dates(history).size());
            history.clearSearchButton.performClick();
            assertEquals(1, dates(history).size());

            // Clicking the row reopens that conversation in a new chat screen, which shows the
            // stored messages and replies in their stored order.
            history.recyclerView.getChildAt(0).performClick();
            ActivityChat reopened = (ActivityChat) AppRun.start(AppRun.waitForStart(2000));
            assertEquals(Arrays.asList("scanner du crane", "3 words: crane du scanner",
                    "scanner du rachis", "3 words: rachis du scanner"), AppRun.visibleTexts(reopened.recyclerView));
            ChatTest.send(reopened, "irm");
            // Six rows: two questions, two replies, "irm" and its reply. All are under the
            // original date, so the new message joins the reopened conversation instead of
            // starting another.
            assertEquals(6, ChatTest.rows(reopened, "SELECT msg FROM history WHERE date = ?", chat.currentDate).size());
            reopened.findViewById(R.id.history).performClick();
            history = (ActivityHistory) AppRun.start(shadowOf(reopened).getNextStartedActivity());
            assertEquals(Arrays.asList(chat.currentDate), dates(history));
        } finally {
            ConfigServer.stop();
            AiServer.stop();
        }
    }

    @Test
    public void rowsGroupByConversationNewestFirst() throws Exception {
        // Eight messages under four dates give four rows, ordered newest date first. 09:00:01
        // sorts above 09:00:00, and the previous year comes last.
        ActivityHistory history = openWith("2024-03-05 09:00:00", 2, "2023-12-31 23:59:59", 1,
                "2024-03-05 14:30:00", 3, "2024-03-05 09:00:01", 2);
        assertEquals(Arrays.asList("2024-03-05 14:30:00", "2024-03-05 09:00:01", "2024-03-05 09:00:00",
                "2023-12-31 23:59:59"), dates(history));
    }

    @Test
    public void removeDeletesThatConversation() throws Exception {
        ActivityHistory history = openWith("2024-01-01 10:00:00", 2, "2024-02-01 10:00:00", 4);
        // Child 0 is the newest conversation, February. Removing it leaves January, and removing
        // that empties the list.
        history.recyclerView.getChildAt(0).findViewById(R.id.item_remove).performClick();
        assertEquals(Arrays.asList("2024-01-01 10:00:00"), dates(history));
        history.recyclerView.getChildAt(0).findViewById(R.id.item_remove).performClick();
        assertEquals(0, dates(history).size());
        // With nothing left, the empty layout shows and the clear-all button hides.
        assertEquals(View.VISIBLE, history.emptyLayout.getVisibility());
        assertEquals(View.GONE, history.clearAllButton.getVisibility());
    }

    @Test
    public void clearAllAsksThenDeletesEverything() throws Exception {
        ActivityHistory history = openWith("2024-01-01 10:00:00", 2, "2024-02-01 10:00:00", 2);
        history.clearAllButton.performClick();
        assertTrue(history.confirmDialog.isShowing());
        // Cancel closes the dialog and keeps both rows. Only the remove action deletes them.
        history.confirmDialog.findViewById(R.id.action_cancel).performClick();
        assertFalse(history.confirmDialog.isShowing());
        assertEquals(2, dates(history).size());

        history.clearAllButton.performClick();
        history.confirmDialog.findViewById(R.id.action_remove).performClick();
        assertFalse(history.confirmDialog.isShowing());
        assertEquals(0, dates(history).size());
        assertEquals(View.VISIBLE, history.emptyLayout.getVisibility());
        // Checks the table itself, so the removal reached the database and not just the list.
        assertEquals(0, history.historyDbHelper.getReadableDatabase()
                .rawQuery("SELECT * FROM history", null).getCount());

        // After a search the list holds a filtered copy: clear all still leaves no row shown.
        history = openWith("2024-03-01 10:00:00", 2);
        // "message" matches every seeded row because openWith names them "message 0", "message 1"
        // and so on.
        history.searchInput.setText("message");
        history.clearAllButton.performClick();
        history.confirmDialog.findViewById(R.id.action_remove).performClick();
        assertEquals(0, dates(history).size());
        assertEquals(View.VISIBLE, history.emptyLayout.getVisibility());
    }
}
