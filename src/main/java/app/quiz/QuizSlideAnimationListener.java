/*
 * Second half of the slide between questions, run when the 200 ms slide-out started by
 * QuizClickListener ends. The layout jumps to the right edge, loads the question at currentIndex
 * and slides back to 0 in 300 ms.
 */
package app.quiz;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.tortarix.radiology.Activities.Quiz.ActivityQuiz;

public final class QuizSlideAnimationListener extends AnimatorListenerAdapter {
    public final ActivityQuiz quiz;
    public final float screenWidth;

    public QuizSlideAnimationListener(ActivityQuiz activityQuiz, float screenWidth) {
        this.quiz = activityQuiz;
        this.screenWidth = screenWidth;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        ActivityQuiz activity = this.quiz;
        View view = activity.animationLayout;
        float width = this.screenWidth;
        // The layout moves to plus the width while it is off screen at minus the width, so the
        // content change is never seen.
        view.setTranslationX(width);
        activity.showQuestion(activity.currentIndex);
        ObjectAnimator slideIn = ObjectAnimator.ofFloat(activity.animationLayout, "translationX", new float[]{width, 0.0f});
        slideIn.setDuration(300);
        slideIn.setInterpolator(new DecelerateInterpolator());
        slideIn.start();
    }
}
