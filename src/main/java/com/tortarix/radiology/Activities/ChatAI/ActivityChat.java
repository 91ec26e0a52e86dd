/*
 * Runs one chat screen. onCreate reads the intent extras, draws an API key and builds one client:
 * an OpenAiClient when the key contains "sk-proj-", otherwise an AiClient. Messages are appended
 * to the shared messages list, which the adapter renders. An initial prompt only fills the input.
 * An expert name is sent at once without a user bubble. A history date reloads that saved
 * conversation from the history table. sendPrompt and sendFeedback use the same key test, so they
 * reach whichever client onCreate built.
 */
package com.tortarix.radiology.Activities.ChatAI;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.tortarix.radiology.R;

import model.ChatMessage;

import app.dispatch.DispatchRunnable;

import androidx.appcompat.app.AppCompatActivity;

import callbacks.ActivityRef;

import clicks.ChatClickListener;

import tasks.TaskWrapper;

import prefs.PreferencesHolder;

import bridge.AppBridge;

import ui.adapter.MixedListAdapter;

import ui.listeners.QueryTextWatcher;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import responses.ReplyHandler;
import responses.ReplyListener;

import ai.AiClient;

import gpt.OpenAiClient;

import database.HistoryDbHelper;

public class ActivityChat extends AppCompatActivity {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public PreferencesHolder prefsHelper;
    // The key drawn in onCreate; it chose the client and is used for every request of this chat.
    public String apiKey;
    public AiClient aiClient;
    public OpenAiClient openAiClient;

    public HistoryDbHelper historyDbHelper;

    /**
     * currentDate is formatted once in onCreate, so every message added in one session shares that
     * stamp. historyDate is non-null only when the activity was opened with the history extra.
     */
    public String currentDate, historyDate;

    public EditText chatInput;
    public ImageView sendButton;
    public LottieAnimationView loadingAnimation;
    public LinearLayout welcomeLayout;

    public RecyclerView recyclerView;
    public MixedListAdapter messageAdapter;
    /**
     * onCreate replaces this initial list before building the adapter with it. addMessage appends
     * to this field and then notifies that adapter.
     */
    public ArrayList<ChatMessage> messages = new ArrayList<>();

    // Sends feedback through the client that matches the chat's API key
    public static void sendFeedback(ActivityChat chat, String text) {
        // This is the same prefix test onCreate used, so the branch matches the client that was
        // built. The null checks turn the call into a no-op if that field is unset.
        if (chat.apiKey.contains("sk-proj-")) {
            OpenAiClient client = chat.openAiClient;
            if (client != null) {
                TaskWrapper task = new TaskWrapper(chat, 15);
                // The text is prefixed before sending, e.g. "slow" becomes "Feedback: slow".
                client.sendMessage("Feedback: ".concat(text), task);
            }
        } else {
            AiClient client = chat.aiClient;
            if (client != null) {
                AppBridge bridge = new AppBridge(chat, 13);
                client.generateReply("Feedback: ".concat(text), bridge);
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data); // Call super to ensure default behavior

        // Only results for request code 12 with RESULT_OK are handled. Cancelled or other results
        // leave the input untouched.
        if (requestCode == 12 && resultCode == RESULT_OK) {
            if (data != null) {
                ArrayList<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                if (results != null && !results.isEmpty()) {
                    // Entry 0 is the top recognition candidate. It replaces the input text rather
                    // than appending to it, and it is not sent until the user sends it.
                    String recognizedText = results.get(0);
                    if (chatInput != null) {
                        chatInput.setText(recognizedText);
                    }
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);

        // Handle intent extras
        Intent intent = getIntent();
        String title = intent.getStringExtra("StringExtraTitle");
        String prompt = intent.getStringExtra("StringExtraPrompt");
        String expertName = intent.getStringExtra("StringExtraExpert");
        // This is null when the extra is absent, and then addMessage falls back to currentDate.
        historyDate = intent.getStringExtra("StringExtraHistory");

        // Initialize preferences
        prefsHelper = new PreferencesHolder(getApplicationContext(), 1);

        // Get AI model
        String aiModel = prefsHelper.prefs.getString("AIModule", "");


        // Initialize AI client
        apiKey = getApiKey();
        // An empty or missing "AIkeys" preference gives "", which fails this test, so an AiClient
        // is built with an empty key.
        if (apiKey.contains("sk-proj-")) {
            openAiClient = new OpenAiClient(aiModel, apiKey);
        } else {
            aiClient = new AiClient(aiModel, apiKey);
        }

        historyDbHelper = new HistoryDbHelper(this);

        // Get current date/time
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        // The seconds-precision "yyyy-MM-dd HH:mm:ss" form is what the history screen's DATE() and
        // TIME() grouping parses.
        currentDate = sdf.format(new Date());

        // Initialize views
        TextView chatTitle = findViewById(R.id.chat_title);
        chatInput = findViewById(R.id.editTextChat);
        ImageView voiceInput = findViewById(R.id.btn_recorder);
        sendButton = findViewById(R.id.btn_sender);
        welcomeLayout = findViewById(R.id.layout_welcome);
        loadingAnimation = findViewById(R.id.lottieAnimationView);

        // Set title if exists
        if (title != null) chatTitle.setText(title);

        // Setup RecyclerView
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Each onCreate starts with an empty list, so earlier messages reappear only through the
        // history branch below.
        messages = new ArrayList<>();
        messageAdapter = new MixedListAdapter(this, messages, 1);
        recyclerView.setAdapter(messageAdapter);

        // Handle initial prompt/history
        if (prompt != null && !prompt.isEmpty()) {
            // A passed prompt is only prefilled; the user still has to send it.
            chatInput.setText(prompt);
        } else if (expertName!= null && !expertName.isEmpty()) {
            // With false, the expert name goes to the client without being shown as a user
            // message.
            sendPrompt(expertName, false);
        } else if (historyDate != null && !historyDate.isEmpty()) {
            // Load the saved conversation for this date
            ArrayList<ChatMessage> fromHistory = new ArrayList<>();
            // This matches rows with exactly this stamp. Every message of one session was saved
            // with the same date string, so this returns that whole conversation.
            // Try-with-resources closes the cursor. An exception stops the read but keeps the rows
            // already collected.
            try (Cursor cursor = historyDbHelper.getReadableDatabase()
                    .rawQuery("SELECT * FROM history WHERE date=?", new String[]{historyDate})) {
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        String msgText = cursor.getString(cursor.getColumnIndex("msg"));
                        String msgDate = cursor.getString(cursor.getColumnIndex("date"));
                        // isUser is stored as an integer, and only 1 counts as a user message.
                        boolean isUser = cursor.getInt(cursor.getColumnIndex("isUser")) == 1;
                        fromHistory.add(new ChatMessage(msgText, msgDate, isUser));
                    } while (cursor.moveToNext());
                }
            } catch (Exception e) {
                // Show whatever could be read
            }
            // The welcome panel is hidden even if nothing could be read.
            welcomeLayout.setVisibility(View.GONE);
            for (ChatMessage msg : fromHistory) {
                // Going through addMessage stamps each message with historyDate (non-empty here).
                // Messages added later in this session therefore join the same saved conversation.
                addMessage(msg.text, msg.isUser);
            }
        }

                // Text input listener
        chatInput.addTextChangedListener(new QueryTextWatcher(this, 1));

        // Send button
        sendButton.setOnClickListener(new ChatClickListener(this, 0));

        // Voice input
        voiceInput.setOnClickListener(new ChatClickListener(this, 1));


        findViewById(R.id.history).setOnClickListener(new ChatClickListener(this, 2));

        // Back button
        findViewById(R.id.back).setOnClickListener(new ChatClickListener(this, 3));
    }

    /**
     * Appends one message, stamped with the history date when reopening a saved chat, otherwise
     * with this session's currentDate. It then posts a DispatchRunnable to the RecyclerView and
     * gives the adapter a fresh ActivityRef tag on every call.
     */
    public final void addMessage(String text, boolean isUser) {
        // TextUtils.isEmpty treats both null and "" as absent.
        String date = TextUtils.isEmpty(historyDate) ? currentDate : historyDate;

        ChatMessage myMessageModel = new ChatMessage(text, date, isUser);
        messages.add(myMessageModel);
        // Notify the adapter that a message was inserted at the end
        // Passes the last index, so this must run after the add.
        messageAdapter.notifyItemInserted(messages.size() - 1);
        // post defers the runnable until the view's queue runs it, which is after the insert
        // notification above.
        recyclerView.post(new DispatchRunnable(this, 20));
        messageAdapter.tag = new ActivityRef(this, 15);
    }


    /**
     * Splits the comma-separated "AIkeys" preference and picks one entry uniformly at random. For
     * "a,b,c" the index is 0, 1 or 2. An empty preference returns "". Entries are not trimmed.
     * split drops trailing empty pieces, so "a,b," gives [a, b], but ",a" gives ["", "a"] and can
     * yield an empty key.
     */
    public final String getApiKey() {
        String apiKeysString = prefsHelper.prefs.getString("AIkeys", "");
        List<String> keys = apiKeysString.isEmpty() ? new ArrayList<>() : new ArrayList<>(Arrays.asList(apiKeysString.split(",")));
        return !keys.isEmpty() ? keys.get(new Random().nextInt(keys.size())) : "";
    }

    public final void sendPrompt(String prompt, boolean addMyMessage) {
        // An empty prompt does nothing: no loading animation is shown and the input keeps its
        // text.
        if (!prompt.isEmpty()) {
            welcomeLayout.setVisibility(View.GONE);
            loadingAnimation.setVisibility(View.VISIBLE);
            // The input is cleared and the loading animation is shown before the request is made.
            chatInput.setText("");

            if (addMyMessage) {
                addMessage(prompt, true);
            }

            // The key drawn in onCreate chose the client that was built.
            if (apiKey.contains("sk-proj-")) {
                if (openAiClient != null) {
                    // The handler is given the prompt along with the activity.
                    openAiClient.sendMessage(prompt, new ReplyHandler(this, prompt));

                } else {
                    Toast.makeText(getApplicationContext(), "Ops no model founded yet.", Toast.LENGTH_SHORT).show();
                }
            } else {
                if (aiClient != null) {
                    aiClient.generateReply(prompt, new ReplyListener(this, 5, prompt, false));
                } else {
                    Toast.makeText(getApplicationContext(), "Ops no model founded yet.", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
