package responses;

import android.view.View;
import android.widget.Toast;

import app.callback.ResultListener;

import com.tortarix.radiology.Activities.ChatAI.ActivityChat;
import com.tortarix.radiology.R;

import result.CallbackResult;

/**
 * Shows the AI's reply in the chat and saves the prompt and the reply to history under the chat's
 * date. Either way the loader hides; a failure shows a toast instead.
 */
public class ReplyHandler implements ResultListener {
    public final ActivityChat chat;
    public final String prompt;

    public ReplyHandler(ActivityChat chat, String prompt) {
        this.chat = chat;
        this.prompt = prompt;
    }

    @Override
    public void onResult(CallbackResult result) {
        chat.loadingAnimation.setVisibility(View.GONE);
        if (!result.isSuccess()) {
            Toast.makeText(chat.getApplicationContext(), R.string.chat_reply_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        chat.addMessage(result.text, false);
        // The reply just added carries the chat's date (the reopened conversation's, or this session's).
        String date = chat.messages.get(chat.messages.size() - 1).date;
        chat.historyDbHelper.addMessage(prompt, date, true);
        chat.historyDbHelper.addMessage(result.text, date, false);
    }
}
