package clicks;

import android.content.Intent;
import android.speech.RecognizerIntent;
import android.view.View;

import com.tortarix.radiology.Activities.ChatAI.ActivityChat;
import com.tortarix.radiology.Activities.ChatAI.ActivityHistory;

/**
 * The chat screen's buttons: 0 sends the typed prompt, 1 starts voice input (request 12), 2 opens
 * the history, 3 goes back.
 */
public final class ChatClickListener implements View.OnClickListener {
    public final ActivityChat chat;
    public final int kind;

    public ChatClickListener(ActivityChat chat, int kind) {
        this.chat = chat;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                // sendPrompt ignores an empty prompt; whitespace alone counts as empty.
                chat.sendPrompt(chat.chatInput.getText().toString().trim(), true);
                break;
            case 1:
                Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                chat.startActivityForResult(intent, 12);
                break;
            case 2:
                chat.startActivity(new Intent(chat, ActivityHistory.class));
                break;
            default:
                chat.finish();
                break;
        }
    }
}
