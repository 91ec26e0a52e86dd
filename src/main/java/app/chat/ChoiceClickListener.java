/*
 * Handles taps on chat and quiz list rows, choosing its behavior from kind: 0 records a like on a
 * chat message, and any other value toggles a quiz answer. The constructor fixes adapter, data and
 * position, and onClick casts them to the types that branch expects.
 */
package app.chat;

import android.view.View;

import com.tortarix.radiology.Activities.ChatAI.ActivityChat;
import com.tortarix.radiology.Activities.Quiz.ActivityQuiz;

import model.ChatMessage;
import app.quiz.QuizResetListener;
import app.quiz.MenuAdapter;
import callbacks.ActivityRef;
import ui.AdapterItem;
import ui.adapter.MixedListAdapter;

import java.io.Serializable;
import java.util.ArrayList;

public final class ChoiceClickListener implements View.OnClickListener {

    public final int kind;
    public final AdapterItem adapter;
    public final Serializable data;
    public final int position;

    public ChoiceClickListener(AdapterItem adapter, Serializable data, int position, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.data = data;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
        // Kind 0 expects a MixedListAdapter with a ChatMessage as data; any other pairing fails
        // with a ClassCastException.
        MixedListAdapter chatAdapter = (MixedListAdapter) this.adapter;
        chatAdapter.getClass();
        MixedListAdapter.animateClick(view);
        ChatMessage message = (ChatMessage) data;
        message.liked = true;
        message.feedbackGiven = true;
        // Only the tapped row is redrawn, so it can show the new liked and feedbackGiven state.
        chatAdapter.notifier.notifyChanged(position, 1);
        ActivityRef ref = (ActivityRef) chatAdapter.tag;
        // Feedback is sent only while the adapter's tag holds an ActivityRef.
        if (ref != null) {
            ActivityChat.sendFeedback((ActivityChat) ref.activity, "Positive feedback");
        }
                break;
            default:
        MenuAdapter menuAdapter = (MenuAdapter) adapter;
        ArrayList<String> answers = (ArrayList<String>) menuAdapter.checkedItem;
        String item = (String) data;
        // Toggles membership: with answers ["A"], tapping "A" removes it and leaves the list
        // empty.
        if (answers.contains(item)) {
            answers.remove(item);
            menuAdapter.updating = false;
        } else {
            answers.add(item);
            menuAdapter.updating = true;
        }
        menuAdapter.notifier.notifyChanged(position, 1);
        QuizResetListener listener = (QuizResetListener) menuAdapter.menuPresenter;
        if (listener != null) {
            ActivityQuiz activity = listener.quiz;
            // The activity receives the same list object, so later toggles show up there too; next
            // is enabled only while at least one answer is checked, so the ["A"] example disables
            // it.
            activity.selectedAnswers = answers;
            activity.setNextEnabled(!answers.isEmpty());
        }
                break;
        }
    }
}
