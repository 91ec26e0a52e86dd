/*
 * Restart step run when a transition ends: it zeroes the index and score, empties the selections
 * and the wrong-answer list, hides the result panel and redraws the first question.
 */
package app.quiz;

import action.TransitionCallback;

import com.tortarix.radiology.Activities.Quiz.ActivityQuiz;

public final class QuizResetListener implements TransitionCallback {
    public final ActivityQuiz quiz;

    public QuizResetListener(ActivityQuiz activityQuiz) {
        this.quiz = activityQuiz;
    }

    @Override
    public void onComplete() {
        ActivityQuiz activity = this.quiz;
        activity.currentIndex = 0;
        activity.correctCount = 0;
        activity.selectedAnswers.clear();
        activity.answerChoices.clear();
        activity.setResultVisible(false);
        // showQuestion runs last, so it reads the index and lists after they have been reset.
        activity.showQuestion(activity.currentIndex);
    }
}
