package responses;

import com.tortarix.radiology.Activities.ChatAI.ActivityChat;

/**
 * The AiClient path's reply callback: handles the reply as ReplyHandler does. The caller passes
 * kind 5 and false, which change nothing.
 */
public final class ReplyListener extends ReplyHandler {

    public ReplyListener(ActivityChat chat, int kind, String prompt, boolean flag) {
        super(chat, prompt);
    }
}
