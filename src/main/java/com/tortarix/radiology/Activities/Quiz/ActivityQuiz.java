/*
 * Runs a quiz over the Level passed as a serialized extra, showing one Question at a time with its
 * text, an optional image and a shuffled grid of its correct and wrong answers. showQuestion
 * resets the screen for a given index: it shows the game panel, disables the next button, updates
 * the counter and progress, and refills the answer adapter in place. The public fields hold quiz
 * progress and views and are exposed to the objects given this activity. Those objects are the
 * QuizResetListener set as the adapter's menuPresenter and the QuizClickListener instances on
 * next, retry, exit and back (codes 1, 2, 3 and 0).
 */
package com.tortarix.radiology.Activities.Quiz;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.quiz.MultiActionClickListener;
import app.quiz.QuizClickListener;
import app.quiz.QuizResetListener;
import app.quiz.MenuAdapter;

import model.Level;
import model.Question;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tortarix.radiology.R;

import androidx.core.content.ContextCompat;

import base.TextHost;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ActivityQuiz extends TextHost {

    public Level quizData;
    /**
     * showQuestion only reads its argument and never writes this field; onCreate passes its
     * initial 0.
     */
    public int currentIndex = 0;
    public TextView correctionButton, counterText, totalText, questionInText, questionOutText, correctText, wrongText, nextTitle;
    public ImageView quizImage;
    public RelativeLayout gameLayout, nextButton;
    public LinearLayout resultLayout, animationLayout;
    public RecyclerView answerList;
    public ProgressBar progressBar;
    public int correctCount = 0;
    public ArrayList selectedAnswers = new ArrayList<>();
    public MenuAdapter answerAdapter;
    public final ArrayList answerChoices = new ArrayList<>();


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_game);
        quizData = (Level) getIntent().getSerializableExtra("SerializableExtra");
        // An empty questions list also exits, so the showQuestion(currentIndex) call below always
        // starts on a valid index.
        if (quizData==null || quizData.questions.isEmpty()){
            Toast.makeText(this, "Error: No quiz data found!", Toast.LENGTH_LONG).show();
            finish();
            return;
        }

        gameLayout = findViewById(R.id.quiz_game_layout);
        resultLayout = findViewById(R.id.quiz_result_layout);
        animationLayout = findViewById(R.id.quiz_layout_animation);

        counterText = findViewById(R.id.quiz_counter);
        totalText = findViewById(R.id.quiz_total);
        progressBar = findViewById(R.id.quiz_progress);
        quizImage = findViewById(R.id.quiz_image);
        questionInText = findViewById(R.id.question_in);
        questionOutText = findViewById(R.id.question_out);
        nextButton = findViewById(R.id.next_quiz);
        nextTitle = findViewById(R.id.next_title);
        nextButton.setOnClickListener(new QuizClickListener(this,1));

        answerList = findViewById(R.id.recyclerView);
        answerList.setLayoutManager(new GridLayoutManager());
        answerAdapter = new MenuAdapter(new ArrayList<>());
        answerList.setAdapter(answerAdapter);
        answerAdapter.menuPresenter = new QuizResetListener(this);

        correctText = findViewById(R.id.total_correct);
        wrongText = findViewById(R.id.total_wrong);
        correctionButton = findViewById(R.id.btn_correction_quiz);


        findViewById(R.id.btn_retry_quiz).setOnClickListener(new QuizClickListener(this,2));
        findViewById(R.id.btn_exit_quiz).setOnClickListener(new QuizClickListener(this,3));

        // Show First Question
        showQuestion(currentIndex);

        findViewById(R.id.back).setOnClickListener(new QuizClickListener(this,0));
    }

    public final void showQuestion(int index) {
        setResultVisible(false);
        setNextEnabled(false);

        // The fallback empty list sends any index into the invalid-question toast.
        List<Question> questions = quizData != null ? quizData.questions : new ArrayList<>();

        // An out-of-range index, such as one equal to the size after the last question, only shows
        // a toast; the game panel is already visible and next is disabled by the calls above.
        if (index >= 0 && index < questions.size()) {
            Question question = questions.get(index);

            counterText.setText(String.valueOf(index + 1));
            totalText.setVisibility(View.VISIBLE);
            totalText.setText("/" + questions.size());

            // Progress uses the zero-based index, so question 3 of 10 shows the bar at 2 of 10
            // while the counter reads "3" and the total "/10".
            progressBar.setProgress(index);
            progressBar.setMax(questions.size());



            String text = question.text;
            String imageUrl = question.imageUrl;
            // With an image, the text moves to the outer text view and tapping the image hands its
            // URL to a MultiActionClickListener in mode 0; without one, the inner text view shows
            // the text.
            if (imageUrl != null && !imageUrl.isEmpty()) {
                questionInText.setVisibility(View.GONE);
                questionOutText.setVisibility(View.VISIBLE);
                questionOutText.setText(text);

                Glide.with(this).load(imageUrl).diskCacheStrategy(DiskCacheStrategy.ALL).into(quizImage);
                quizImage.setOnClickListener(new MultiActionClickListener(this, 0, imageUrl));
            } else {
                questionInText.setVisibility(View.VISIBLE);
                questionOutText.setVisibility(View.GONE);
                questionInText.setText(text);
            }


            // Correct and wrong answers are merged and shuffled on every call, so the same
            // question shown again, for example after a retry, gets a new order.
            ArrayList combinedList = new ArrayList<>();
            if (quizData != null) {
                combinedList.addAll(quizData.questions.get(index).correctAnswers);
                combinedList.addAll(quizData.questions.get(index).wrongAnswers);
                Collections.shuffle(combinedList);
            }

            // reset the answer list for the new question
            answerAdapter.updating = false;
            ((ArrayList) answerAdapter.checkedItem).clear();
            // The adapter's own list is cleared and refilled rather than replaced, so the adapter
            // keeps its reference; notifyDataSetChanged then redraws every row.
            ArrayList items = answerAdapter.items;
            items.clear();
            items.addAll(combinedList);
            answerAdapter.notifyDataSetChanged();

            // scroll position
            if (answerList != null) {
                // Returns the grid to the first answer after the refill.
                answerList.smoothScrollToPosition(0);
            }


        } else {
            Toast.makeText(this, "Invalid question!", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Exactly one of the game and result panels is visible after each call.
     */
    public final void setResultVisible(boolean visible) {
        if (visible) {
            gameLayout.setVisibility(View.GONE);
            resultLayout.setVisibility(View.VISIBLE);
        } else {
            gameLayout.setVisibility(View.VISIBLE);
            resultLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The disabled state also clears clickability, so taps on next do nothing until it is enabled
     * again; showQuestion disables it on every question.
     */
    public final void setNextEnabled(boolean enabled) {
        if (enabled){
            nextButton.setBackgroundResource(R.drawable.sp_quiz_next_select);
            nextTitle.setTextColor(ContextCompat.getColor(this, R.color.black));
            nextButton.setClickable(true);
        }else {
            nextButton.setBackgroundResource(R.drawable.sp_quiz_next_unselect);
            nextTitle.setTextColor(ContextCompat.getColor(this, R.color.white));
            nextButton.setClickable(false);
        }
    }

}
