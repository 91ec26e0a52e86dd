/*
 * Handles clicks on the quiz screen, with the action picking what a button does. The choices are:
 * close, check the selected answer and move on, restart, close with a sound, or show the list of
 * corrections. Every branch works on public state of ActivityQuiz: currentIndex, correctCount,
 * selectedAnswers, and answerChoices, which holds the questions answered wrong. Checking an answer
 * starts a slide that QuizSlideAnimationListener finishes, or it fills the result panel after the
 * last question. A restart goes through QuizResetListener once the transition ends.
 */
package app.quiz;

import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dispatch.DispatchRunnable;

import com.tortarix.radiology.Activities.Quiz.ActivityQuiz;
import com.tortarix.radiology.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Objects;

import model.Level;
import model.Question;

import transitions.ViewTransitions;

import ui.adapter.AnswerAdapter;
import ui.listeners.SharedClickListener;

import utils.AppUtils;

public final class QuizClickListener implements View.OnClickListener {
    /**
     * 0 closes, 1 checks and advances, 2 restarts, 3 closes with a sound, and any other value
     * opens the corrections dialog.
     */
    public final int action;
    public final ActivityQuiz quiz;

    public QuizClickListener(ActivityQuiz activityQuiz, int action) {
        this.action = action;
        this.quiz = activityQuiz;
    }

    @Override
    public final void onClick(View view) {
        ActivityQuiz activity = this.quiz;
        switch (this.action) {
            case 0: {
                activity.finish();
                return;
            }
            case 1: {
                activity.getClass();
                AppUtils.playClickSound(view);
                // When nothing is selected, a toast is shown and no quiz state changes.
                if (activity.selectedAnswers.isEmpty()) {
                    Toast.makeText(activity, "Sélectionnez d'abord votre réponse", Toast.LENGTH_SHORT).show();
                } else {
                    int index = activity.currentIndex;
                    Level level = activity.quizData;
                    // quizData must be non-null here, because the empty fallback list has no
                    // element at any index.
                    Question question = (Question) (level != null ? level.questions : new ArrayList()).get(index);
                    // The two containsAll checks test set equality, so order and duplicates don't
                    // matter. For correct {A,C}: selecting {A,C} scores; {A} fails the first
                    // check; {A,B,C} passes the first check but fails the second on B.
                    boolean contains = new HashSet(activity.selectedAnswers).containsAll(question.correctAnswers);
                    if (contains && new HashSet(question.correctAnswers).containsAll(activity.selectedAnswers)) {
                        activity.correctCount++;
                    } else {
                        // Missed questions pile up here. The list's size later becomes the wrong
                        // count, and the list itself feeds the corrections dialog.
                        activity.answerChoices.add(question);
                    }
                    // The index moves forward before the slide starts, so
                    // QuizSlideAnimationListener loads the new question when the slide-out ends.
                    int nextIndex = activity.currentIndex + 1;
                    activity.currentIndex = nextIndex;
                    Level level2 = activity.quizData;
                    if (nextIndex < (level2 != null ? level2.questions : new ArrayList()).size()) {
                        float width = activity.getResources().getDisplayMetrics().widthPixels;
                        // Slides the question layout from 0 to minus the screen width in 200 ms.
                        // The listener then brings the next question in from the right.
                        ObjectAnimator animator = ObjectAnimator.ofFloat(activity.animationLayout, "translationX", new float[]{0.0f, -width});
                        animator.setDuration(200);
                        animator.setInterpolator(new DecelerateInterpolator());
                        animator.addListener(new QuizSlideAnimationListener(activity, width));
                        animator.start();
                    } else {
                        // This runs after the last question: hide the question
                        // and show the result panel.
                        activity.counterText.setText(activity.getString(R.string.quiz_complete));
                        activity.totalText.setVisibility(View.GONE);
                        activity.setResultVisible(true);
                        // The wrong count is the number of questions collected in answerChoices.
                        int size = activity.answerChoices.size();
                        activity.correctText.setText(String.valueOf(activity.correctCount));
                        activity.wrongText.setText(String.valueOf(size));
                        ProgressBar progressBar = activity.progressBar;
                        if (progressBar != null) {
                            progressBar.setProgress(100);
                        }
                        // The corrections button appears only when at least one answer was wrong,
                        // and it gets the default-branch listener, action 4.
                        if (size > 0) {
                            activity.correctionButton.setVisibility(View.VISIBLE);
                            activity.correctionButton.setOnClickListener(new QuizClickListener(activity, 4));
                        } else {
                            activity.correctionButton.setVisibility(View.GONE);
                        }
                    }
                    // Next is disabled at once, so taps during the 500 ms before the posted
                    // DispatchRunnable with code 21 runs have no effect.
                    activity.nextButton.setEnabled(false);
                    activity.nextButton.postDelayed(new DispatchRunnable(activity, 21), 500);
                    return;
                }
                return;
            }
            // Plays the click sound and runs a transition from the tapped view that ends in
            // QuizResetListener, which restarts the quiz.
            case 2: {
                activity.getClass();
                AppUtils.playClickSound(view);
                ViewTransitions.start(activity, view, new QuizResetListener(activity));
                return;
            }
            case 3: {
                activity.getClass();
                AppUtils.playClickSound(view);
                activity.finish();
                return;
            }
            // Lists the questions answered wrong in a cancelable dialog, using a one-column grid
            // and an AnswerAdapter in mode 2. The close button dismisses it through
            // SharedClickListener action 14.
            default: {
                activity.getClass();
                AppUtils.playClickSound(view);
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                View dialogView = activity.getLayoutInflater().inflate(R.layout.dialog_correction, null);
                builder.setView(dialogView);
                builder.setCancelable(true);
                AlertDialog dialog = builder.create();
                RecyclerView recyclerView = dialogView.findViewById(R.id.recyclerView);
                recyclerView.setLayoutManager(new GridLayoutManager(activity, 1));
                recyclerView.setAdapter(new AnswerAdapter(activity.getApplicationContext(), activity.answerChoices, 2));
                dialogView.findViewById(R.id.action_close).setOnClickListener(new SharedClickListener(dialog, 14));
                // Nothing is shown once the activity is finishing, which avoids opening a window
                // for a screen that is closing.
                if (!activity.isFinishing()) {
                    Objects.requireNonNull(dialog.getWindow());
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.show();
                    // After show(), use full width, wrapped height and bottom gravity.
                    dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.getWindow().getAttributes().windowAnimations = R.style.dialogBottomAnimation;
                    dialog.getWindow().setGravity(Gravity.BOTTOM);
                    return;
                }
                return;
            }
        }
    }
}
