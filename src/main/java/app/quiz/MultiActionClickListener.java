/*
 * A single click listener class serves many screens, and its integer action selects the branch
 * that onClick runs. Source and payload are untyped and are cast inside each branch, so the action
 * also fixes which types the caller must pass. Most navigation branches read an activity from the
 * source adapter's tag and put the payload into an Intent. They then either start the activity
 * directly or pass the Intent to an ActionRunnable through ViewTransitions. The image-viewer
 * branch creates a second instance of this class for its close button, so dismissing the viewer
 * runs through the same switch.
 */
package app.quiz;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import base.PolicyDialog;
import base.TextHost;

import callbacks.ActivityRef;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tortarix.radiology.Activities.ActivityArticles;
import com.tortarix.radiology.Activities.ActivityArticlesDetails;
import com.tortarix.radiology.Activities.ActivityNotions;
import com.tortarix.radiology.Activities.ActivityNotionsDetails;
import com.tortarix.radiology.Activities.ChatAI.ActivityChat;
import com.tortarix.radiology.Activities.Modules.ActivityCategory;
import com.tortarix.radiology.Activities.Modules.ActivityDetails;
import com.tortarix.radiology.Activities.Modules.ActivityTechnics;
import com.tortarix.radiology.Activities.Quiz.ActivityQuiz;
import com.tortarix.radiology.Activities.Quiz.ActivityQuizLevel;
import com.tortarix.radiology.R;

import model.Article;
import model.Category;
import model.ChatMessage;
import model.Item;

import holder.ActivityHolder;

import model.Level;

import tasks.ActionRunnable;

import transitions.ViewTransitions;

import ui.adapter.AnswerAdapter;
import ui.adapter.MixedListAdapter;
import ui.adapter.SectionAdapter;

import utils.AppUtils;

import tasks.TaskWrapper;

import java.util.Objects;

public final class MultiActionClickListener implements View.OnClickListener {
    /**
     * Selects the onClick branch, from 0 to 9, with any other value taking the default. A source
     * or payload of the wrong type for the chosen action fails with ClassCastException at click
     * time, not at construction.
     */
    public final int action;
    public final Object payload;
    public final Object source;

    /**
     * General constructor: the caller picks the action and must supply the source and payload
     * types that action casts to.
     */
    public MultiActionClickListener(Object source, int action, Object payload) {
        this.action = action;
        this.source = source;
        this.payload = payload;
    }

    /**
     * Builds an action-3 listener, which opens a notion's detail screen, with the section adapter
     * as source and the item as payload.
     */
    public MultiActionClickListener(SectionAdapter sectionAdapter, String text, Item item) {
        this.action = 3;
        this.source = sectionAdapter;
        this.payload = item;
    }

    @Override
    public final void onClick(View view) {
        Object payload = this.payload;
        Object source = this.source;
        switch (this.action) {
            // Shows the payload, loaded as a string by Glide with every cache strategy enabled, in
            // a viewer dialog created over the quiz activity.
            case 0: {
                ActivityQuiz quiz = (ActivityQuiz) source;
                quiz.getClass();
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(quiz);
                View dialogView = quiz.getLayoutInflater().inflate(R.layout.dialog_viewer, null);
                // With cancelable off, back presses and outside touches do not close the dialog,
                // so the close button wired below is the way out.
                dialogBuilder.params.view = dialogView;
                dialogBuilder.params.cancelable = false;
                Dialog dialog = dialogBuilder.create();
                ImageView imageView = dialogView.findViewById(R.id.viewer);
                Glide.with(quiz.getApplicationContext()).load((String) payload).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
                // The close button gets an action-1 listener that carries this dialog as its
                // payload.
                dialogView.findViewById(R.id.close).setOnClickListener(new MultiActionClickListener(quiz, 1, dialog));
                // The dialog is shown only while the activity is not finishing, so no window is
                // opened for a screen that is going away.
                if (!quiz.isFinishing()) {
                    dialog.show();
                    Objects.requireNonNull(dialog.getWindow());
                    // Clears the default window background so that only the inflated layout draws.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    return;
                }
                return;
            }
            // Closes the dialog passed as payload, but only while the quiz activity is still
            // alive.
            case 1: {
                if (!((ActivityQuiz) source).isFinishing()) {
                    PolicyDialog dialog = (PolicyDialog) payload;
                    dialog.dismiss();
                    return;
                }
                return;
            }
            // Opens an article's detail screen. A null adapter tag means no host activity is
            // attached, and the click does nothing, not even play the sound.
            case 2: {
                ActivityHolder holder = (ActivityHolder) ((MixedListAdapter) source).tag;
                if (holder != null) {
                    ActivityArticles activity = (ActivityArticles) holder.activity;
                    activity.getClass();
                    AppUtils.playClickSound(view);
                    Intent intent = new Intent(activity.getApplicationContext(), ActivityArticlesDetails.class);
                    intent.putExtra("SerializableExtra", (Article) payload);
                    // The Intent is not started here; it goes to an ActionRunnable with code 6,
                    // which ViewTransitions.start receives together with the clicked view.
                    ViewTransitions.start(activity, view, new ActionRunnable(activity, 6, intent));
                    return;
                }
                return;
            }
            // Opens a notion's detail screen. Here the tag is a TaskWrapper, and the wrapper
            // itself, not its activity, goes to the ActionRunnable with code 7. The Item travels
            // under the key "StringArrayListExtra".
            case 3: {
                TaskWrapper taskWrapper = (TaskWrapper) ((SectionAdapter) source).tag;
                if (taskWrapper != null) {
                    ActivityNotions activityNotions = (ActivityNotions) taskWrapper.activity;
                    Intent intent = new Intent(activityNotions.getApplicationContext(), ActivityNotionsDetails.class);
                    intent.putExtra("StringArrayListExtra", (Item) payload);
                    ViewTransitions.start(activityNotions, view, new ActionRunnable(taskWrapper, 7, intent));
                    return;
                }
                return;
            }
            // Does the same as action 1, but the liveness check uses a TextHost source.
            case 4: {
                if (!((TextHost) source).isFinishing()) {
                    PolicyDialog dialog = (PolicyDialog) payload;
                    dialog.dismiss();
                    return;
                }
                return;
            }
            // Opens the payload string as a URL, using the answer adapter's context.
            case 5:
                AppUtils.openUrl(((AnswerAdapter) source).context, (String) payload);
                return;
            // Opens an item's detail screen at once, with no click sound and no view transition,
            // unlike the holder-based branches.
            case 6: {
                AnswerAdapter adapter = (AnswerAdapter) source;
                adapter.getClass();
                Intent intent = new Intent(adapter.context, ActivityDetails.class);
                intent.putExtra("SerializableExtra", (Item) payload);
                // FLAG_ACTIVITY_NEW_TASK, which startActivity requires when the
                // adapter's context is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                adapter.context.startActivity(intent);
                return;
            }
            // Copies a chat message's text to the clipboard. The click animation runs even when
            // the tag is null and nothing gets copied.
            case 7: {
                MixedListAdapter adapter = (MixedListAdapter) source;
                adapter.getClass();
                MixedListAdapter.animateClick(view);
                ActivityRef chatRef = (ActivityRef) adapter.tag;
                if (chatRef != null) {
                    AppUtils.copyToClipboard(((ActivityChat) chatRef.activity).getApplicationContext(), ((ChatMessage) payload).text);
                    return;
                }
                return;
            }
            // Opens the technics list for a category. The host activity's categoryType goes along
            // with the Category, and the activity starts directly, without a transition.
            case 8: {
                ActivityHolder holder = (ActivityHolder) ((MixedListAdapter) source).tag;
                if (holder != null) {
                    ActivityCategory activity = (ActivityCategory) holder.activity;
                    activity.getClass();
                    AppUtils.playClickSound(view);
                    Intent intent = new Intent(activity.getApplicationContext(), ActivityTechnics.class);
                    intent.putExtra("stringExtraType", activity.categoryType);
                    intent.putExtra("SerializableExtraCategory", (Category) payload);
                    activity.startActivity(intent);
                    return;
                }
                return;
            }
            // Opens an item's detail screen from the technics list, through a transition that ends
            // in an ActionRunnable with code 11.
            case 9: {
                ActivityHolder holder = (ActivityHolder) ((SectionAdapter) source).tag;
                if (holder != null) {
                    ActivityTechnics activity = (ActivityTechnics) holder.activity;
                    activity.getClass();
                    AppUtils.playClickSound(view);
                    Intent intent = new Intent(activity.getApplicationContext(), ActivityDetails.class);
                    intent.putExtra("SerializableExtra", (Item) payload);
                    ViewTransitions.start(activity, view, new ActionRunnable(activity, 11, intent));
                    return;
                }
                return;
            }
            // Handles every action outside 0 to 9, and opens the quiz for the clicked Level
            // through a transition with ActionRunnable code 13.
            default: {
                ActivityHolder holder = (ActivityHolder) ((SectionAdapter) source).tag;
                if (holder != null) {
                    ActivityQuizLevel activity = (ActivityQuizLevel) holder.activity;
                    activity.getClass();
                    AppUtils.playClickSound(view);
                    Intent intent = new Intent(activity.getApplicationContext(), ActivityQuiz.class);
                    intent.putExtra("SerializableExtra", (Level) payload);
                    ViewTransitions.start(activity, view, new ActionRunnable(activity, 13, intent));
                    return;
                }
                return;
            }
        }
    }
}
