/*
 * Robolectric tests that drive ActivityChat through its views against local servers: ConfigServer
 * supplies the config that the splash screen downloads, and AiServer answers prompts. Before each
 * test both servers start and the device gets Wi-Fi; after each test the servers stop. The helpers
 * open the chat as a user would, send a prompt and run the main looper until the reply arrives,
 * and query the chat's history table directly. The expected replies give the word count and then
 * the words in reverse, so "irm du genou" gives "3 words: genou du irm".
 */
package com.tortarix.radiology;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.view.View;

import com.tortarix.radiology.Activities.ChatAI.ActivityChat;

import ai.AiClient;
import app.callback.ResultListener;
import prefs.PreferencesHolder;
import servers.AiServer;
import servers.ConfigServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The AI chat: prompts and their replies, the key's client, voice input, feedback, copy, back. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    @Before
    public void startServers() throws Exception {
        // Both servers and the network must be in place before a test launches the app, because
        // the splash screen downloads the config over Wi-Fi.
        ConfigServer.start();
        AiServer.start();
        AppRun.connectWifi();
    }

    @After
    public void stopServers() {
        ConfigServer.stop();
        AiServer.stop();
    }

    /** Runs the main looper until the condition holds (replies come from another thread). */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Runs at most 500 rounds of 20 ms of looper time plus a 10 ms real sleep, about 5 s in
        // all, so the reply posted from another thread can be handled; the final assert fails with
        // "timed out" if the condition never holds.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Launches the app (config stand-in's ChatAI keys) and opens the chat from the main menu. */
    static ActivityChat openChat() throws Exception {
        Activity main = AppRun.launch();
        main.findViewById(R.id.menu_chat).performClick();
        return (ActivityChat) AppRun.start(AppRun.waitForStart(5000));
    }

    /** Types a prompt, taps send and waits for the reply to join the list. */
    static void send(ActivityChat chat, String prompt) throws InterruptedException {
        // A successful send adds two messages, the prompt and the reply, so the count rising by
        // two shows the reply has arrived.
        int before = chat.messages.size();
        chat.chatInput.setText(prompt);
        chat.sendButton.performClick();
        waitUntil(() -> chat.messages.size() == before + 2);
        // ReplyHandler hides the loader before it adds the reply, so the loader must already be
        // gone once the count has risen.
        assertEquals(View.GONE, chat.loadingAnimation.getVisibility());
    }

    static List<String> rows(ActivityChat chat, String sql, String... args) {
        List<String> rows = new ArrayList<>();
        // try-with-resources closes the cursor; each row yields only its first column, as a
        // string.
        try (Cursor c = chat.historyDbHelper.getReadableDatabase().rawQuery(sql, args)) {
            while (c.moveToNext()) {
                rows.add(c.getString(0));
            }
        }
        return rows;
    }

    @Test
    public void twoPromptsGiveTwoStoredReplies() throws Exception {
        ActivityChat chat = openChat();
        send(chat, "irm du genou");
        send(chat, "scanner thoracique");

        // Prompts and replies alternate in send order; "scanner thoracique" has 2 words, which
        // come back reversed as "2 words: thoracique scanner".
        List<String> expected = Arrays.asList("irm du genou", "3 words: genou du irm",
                "scanner thoracique", "2 words: thoracique scanner");
        assertEquals(expected, AppRun.visibleTexts(chat.recyclerView));
        assertEquals(View.GONE, chat.welcomeLayout.getVisibility());
        assertEquals("", chat.chatInput.getText().toString());
        // History stores each prompt with isUser 1 and each reply with 0 under chat.currentDate,
        // in insert order; together with the total of 4, this shows all rows share that one date.
        assertEquals(Arrays.asList("irm du genou|1", "3 words: genou du irm|0", "scanner thoracique|1",
                        "2 words: thoracique scanner|0"),
                rows(chat, "SELECT msg || '|' || isUser FROM history WHERE date = ? ORDER BY id", chat.currentDate));
        assertEquals(4, rows(chat, "SELECT msg FROM history").size());

        // A prompt of only spaces is not sent: no message is added and the count stays at 4.
        chat.chatInput.setText("   ");
        chat.sendButton.performClick();
        assertEquals(4, chat.messages.size());
    }

    @Test
    public void keysWithSkProjGoThroughOpenAiOthersThroughGemini() throws Exception {
        // Each key is tried alone: a key starting with "sk-proj-" builds openAiClient and leaves
        // aiClient null, and any other key builds aiClient; both paths must give the same reply.
        for (String key : new String[] {"sk-proj-abc", "cle-test-1"}) {
            // commit writes the settings synchronously, so the activity started on the next line
            // reads the new key and module.
            new PreferencesHolder(RuntimeEnvironment.getApplication(), 1).editor
                    .putString("AIkeys", key).putString("AIModule", "gemini-1.5-flash").commit();
            ActivityChat chat = (ActivityChat) AppRun.start(
                    new Intent(RuntimeEnvironment.getApplication(), ActivityChat.class));
            boolean openAi = key.startsWith("sk-proj-");
            assertEquals(openAi, chat.openAiClient != null);
            assertEquals(openAi, chat.aiClient == null);
            send(chat, "coupe sagittale");
            assertEquals("2 words: sagittale coupe", chat.messages.get(1).text);
        }
        // Mixed keys: each chat builds its client with the key that chose it, and sends through it.
        new PreferencesHolder(RuntimeEnvironment.getApplication(), 1).editor
                .putString("AIkeys", "sk-proj-abc,cle-test-1").commit();
        // Ten chats with the comma-separated pair of keys: whichever key a chat picks, its
        // client's type must match that key's prefix, and the send must still get a reply.
        for (int i = 0; i < 10; i++) {
            ActivityChat chat = (ActivityChat) AppRun.start(
                    new Intent(RuntimeEnvironment.getApplication(), ActivityChat.class));
            String key = chat.openAiClient != null ? chat.openAiClient.key : chat.aiClient.key;
            assertEquals(chat.openAiClient != null, key.startsWith("sk-proj-"));
            send(chat, "coupe sagittale");
        }
    }

    @Test
    public void withoutKeySendingShowsFailureToast() throws Exception {
        // The chat is started without launching the app, so the config's keys are never stored and
        // the request fails.
        ActivityChat chat = (ActivityChat) AppRun.start(
                new Intent(RuntimeEnvironment.getApplication(), ActivityChat.class));
        chat.chatInput.setText("bonjour");
        chat.sendButton.performClick();
        waitUntil(() -> chat.loadingAnimation.getVisibility() == View.GONE);
        assertEquals(chat.getString(R.string.chat_reply_failed), ShadowToast.getTextOfLatestToast());
        // Only the prompt stays in the list and nothing reaches history, because ReplyHandler
        // returns on failure before it adds or saves anything.
        assertEquals(1, chat.messages.size());
        assertEquals(0, rows(chat, "SELECT msg FROM history").size());
    }

    @Test
    public void voiceInputFillsTheField() throws Exception {
        ActivityChat chat = openChat();
        chat.findViewById(R.id.btn_recorder).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.intent.getAction());
        assertEquals(12, asked.requestCode);
        Intent heard = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
                new ArrayList<>(Arrays.asList("coupe axiale", "coupe sociale")));
        // Of the two recognizer results, only the first, "coupe axiale", must end up in the input
        // field.
        shadowOf(chat).receiveResult(asked.intent, Activity.RESULT_OK, heard);
        assertEquals("coupe axiale", chat.chatInput.getText().toString());
    }

    @Test
    public void feedbackMarksTheReplyAndCopyTakesIt() throws Exception {
        ActivityChat chat = openChat();
        send(chat, "irm du genou");
        send(chat, "scanner thoracique");
        List<String> sent = new ArrayList<>();
        AiClient client = chat.aiClient;
        // Wraps the chat's client to record each prompt before passing it on, so feedback can be
        // checked as outgoing prompts.
        chat.aiClient = new AiClient(client.model, client.key) {
            @Override
            public void generateReply(String prompt, ResultListener listener) {
                sent.add(prompt);
                super.generateReply(prompt, listener);
            }
        };
        // Children 1 and 3 are the two replies; children 0 and 2 are the prompts.
        View first = chat.recyclerView.getChildAt(1);
        View second = chat.recyclerView.getChildAt(3);
        first.findViewById(R.id.item_positive).performClick();
        second.findViewById(R.id.item_negative).performClick();
        // Each feedback tap sends one prompt through aiClient, prefixed with "Feedback: ", in tap
        // order.
        assertEquals(Arrays.asList("Feedback: Positive feedback", "Feedback: Negative feedback"), sent);
        assertTrue(chat.messages.get(1).feedbackGiven && chat.messages.get(1).liked);
        assertTrue(chat.messages.get(3).feedbackGiven && !chat.messages.get(3).liked);
        // On each rated reply, the button for the opposite rating is hidden.
        assertEquals(View.GONE, first.findViewById(R.id.item_negative).getVisibility());
        assertEquals(View.GONE, second.findViewById(R.id.item_positive).getVisibility());

        // Copy puts the reply's text, alone, on the clipboard.
        second.findViewById(R.id.item_copy).performClick();
        ClipboardManager clipboard = chat.getSystemService(ClipboardManager.class);
        assertEquals("2 words: thoracique scanner", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void historyOpensAndBackClosesBothScreens() throws Exception {
        ActivityChat chat = openChat();
        chat.findViewById(R.id.history).performClick();
        // The history button starts a separate activity, and back on each screen finishes only
        // that screen.
        Activity history = AppRun.start(shadowOf(chat).getNextStartedActivity());
        history.findViewById(R.id.back).performClick();
        assertTrue(history.isFinishing());
        chat.findViewById(R.id.back).performClick();
        assertTrue(chat.isFinishing());
    }
}
