/*
 * Dispatches one click by the kind set at construction. The chat-row constructor uses kind 0 and
 * also stores the message and its row position, which only case 0 reads. Every kind other than 0
 * and 14 casts target to Activity, so target's type must match the kind it is given with.
 */
package ui.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.tortarix.radiology.Activities.ChatAI.ActivityChat;

import callbacks.ActivityRef;

import model.ChatMessage;

import ui.adapter.MixedListAdapter;

/**
 * The app's shared click listener. Kinds 11, 12, 13 and 15 close their activity, 14 dismisses its
 * dialog; the chat-row form gives negative feedback on its message.
 */
public final class SharedClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public ChatMessage message;
    public int position;

    public SharedClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public SharedClickListener(MixedListAdapter adapter, ChatMessage message, int position) {
        this(adapter, 0);
        this.message = message;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                MixedListAdapter adapter = (MixedListAdapter) target;
                MixedListAdapter.animateClick(view);
                // Marks the message as disliked and answered before the redraw, so the rebound row
                // shows the new state.
                message.liked = false;
                message.feedbackGiven = true;
                // Only this row is redrawn.
                adapter.notifier.notifyChanged(position, 1);
                ActivityRef ref = (ActivityRef) adapter.tag;
                // With no ActivityRef tag the row still updates locally, but no feedback is sent.
                if (ref != null) {
                    ActivityChat.sendFeedback((ActivityChat) ref.activity, "Negative feedback");
                }
                return;
            }
            case 14:
                ((Dialog) target).dismiss();
                return;
            default:
                ((Activity) target).finish();
                return;
        }
    }
}
