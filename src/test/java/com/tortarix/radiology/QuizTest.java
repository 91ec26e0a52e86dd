/*
 * Drives ActivityQuiz under Robolectric, reading its state straight from the activity's fields.
 * One test enters from the main menu with ConfigServer running and plays a served level through to
 * the result, correction dialog and retry; the others start the quiz directly through play with a
 * Level built in code. The helpers act on the rows the answer list has laid out: tap clicks rows
 * by their text, next presses Next and idles, labels and selectedRows read letters and checked
 * radios back. The serving flag records whether a test started the server so that stopServer only
 * stops one that runs.
 */
package com.tortarix.radiology;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortarix.radiology.Activities.Quiz.ActivityQuiz;

import model.Level;
import model.Question;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import servers.ConfigServer;

/** The quiz: levels list, game, result, correction, retry, image viewer and closing. */
@RunWith(RobolectricTestRunner.class)
public class QuizTest {
    /**
     * Set only by the tests that start ConfigServer; the others never start it, so stopServer must
     * not stop it for them.
     */
    private boolean serving;

    @After
    public void stopServer() {
        if (serving) {
            ConfigServer.stop();
        }
    }

    @Test
    public void levelPlayedFromMainMenuShowsCountsCorrectionAndRetry() throws Exception {
        ConfigServer.start();
        serving = true;
        AppRun.connectWifi();
        Activity main = AppRun.launch();
        main.findViewById(R.id.menu_quiz).performClick();
        // The levels screen is built from the intent the menu click records, found by
        // AppRun.waitForStart within the given time.
        Activity levels = AppRun.start(AppRun.waitForStart(5000));
        ViewGroup rows = levels.findViewById(R.id.recyclerView);
        assertEquals(Arrays.asList("Niveau 1", "+2 Questions"), AppRun.visibleTexts(rows.getChildAt(0)));
        // The second level row has a third visible text, "Nouveau", which the first one lacks.
        assertEquals(Arrays.asList("Niveau 2", "+2 Questions", "Nouveau"), AppRun.visibleTexts(rows.getChildAt(1)));

        rows.getChildAt(0).performClick();
        // Opening a level is followed by an idle so the click's posted work has run before the
        // quiz intent is looked for.
        idle();
        ActivityQuiz quiz = (ActivityQuiz) AppRun.start(AppRun.waitForStart(5000));
        assertEquals("Quelle incidence dégage l'odontoïde ?", quiz.questionOutText.getText().toString());
        // Answers are labelled with letters in row order, one per suggestion.
        assertEquals(Arrays.asList("A", "B", "C"), labels(quiz));
        tap(quiz, "Face bouche ouverte");
        next(quiz);
        assertEquals("Où centre-t-on le genou de face ?", quiz.questionOutText.getText().toString());
        tap(quiz, "Sur la malléole");
        next(quiz);
        // After the second question the game gives way to the result, with one right and one wrong
        // answer counted.
        assertEquals(View.VISIBLE, quiz.resultLayout.getVisibility());
        assertEquals("1", quiz.correctText.getText().toString());
        assertEquals("1", quiz.wrongText.getText().toString());

        quiz.correctionButton.performClick();
        Dialog correction = ShadowDialog.getLatestDialog();
        assertTrue(correction.isShowing());
        List<String> listed = AppRun.visibleTexts(correction.findViewById(R.id.recyclerView));
        // The correction lists only the missed question, paired with its right answer rather than
        // the answer that was picked.
        assertEquals(Arrays.asList("Où centre-t-on le genou de face ?", "Sous la pointe de la rotule"), listed);
        correction.findViewById(R.id.action_close).performClick();
        assertFalse(correction.isShowing());

        quiz.findViewById(R.id.btn_retry_quiz).performClick();
        idle();
        assertEquals(View.VISIBLE, quiz.gameLayout.getVisibility());
        // Retry goes back to question 1, and the first question is the same one as before.
        assertEquals("1", quiz.counterText.getText().toString());
        assertEquals("Quelle incidence dégage l'odontoïde ?", quiz.questionOutText.getText().toString());
    }

    /** Only the exact set of right answers scores: a subset or a superset is wrong. */
    @Test
    public void answerScoresOnlyWhenSelectionEqualsRightAnswers() throws Exception {
        // Each question has right answers R1 and R2 and wrong answer F. R1 alone is a subset and
        // R1, R2, F a superset, both wrong; R2 then R1 matches the set in another order and is
        // right, giving 1 right and 2 wrong.
        ActivityQuiz quiz = play(question(), question(), question());
        tap(quiz, "R1");
        next(quiz);
        tap(quiz, "R1", "R2", "F");
        next(quiz);
        tap(quiz, "R2", "R1");
        next(quiz);
        assertEquals("1", quiz.correctText.getText().toString());
        assertEquals("2", quiz.wrongText.getText().toString());
    }

    /** Next and the selected rows follow the taps; nothing carries over to the next question. */
    @Test
    public void nextIsEnabledOnlyWhileAnAnswerIsSelected() throws Exception {
        ActivityQuiz quiz = play(question(), question());
        // Next starts unclickable, since nothing is selected yet.
        assertFalse(quiz.nextButton.isClickable());
        tap(quiz, "R1");
        assertTrue(quiz.nextButton.isClickable());
        assertEquals(Arrays.asList("R1"), selectedRows(quiz));
        // Every row redrawn, as the list does when it lays out again: only the chosen one is selected.
        quiz.answerAdapter.notifyDataSetChanged();
        assertEquals(Arrays.asList("R1"), selectedRows(quiz));
        // A second tap on a selected row deselects it, and an empty selection makes Next
        // unclickable again.
        tap(quiz, "R1");
        assertFalse(quiz.nextButton.isClickable());
        assertEquals(Arrays.asList(), selectedRows(quiz));
        tap(quiz, "F", "R2");
        assertTrue(quiz.nextButton.isClickable());
        // selectedRows follows row order, so it is sorted to make the check independent of where
        // each answer sits in the list.
        assertEquals(Arrays.asList("F", "R2"), sorted(selectedRows(quiz)));
        next(quiz);
        assertEquals("2", quiz.counterText.getText().toString());
        assertFalse(quiz.nextButton.isClickable());
        assertEquals(Arrays.asList(), selectedRows(quiz));
    }

    /** Retry clears the score, the wrong list and the selection; exit then closes the game. */
    @Test
    public void retryResetsEverything() throws Exception {
        // Both questions are answered wrongly first, so retry has a score and a wrong list to
        // clear.
        ActivityQuiz quiz = play(question(), question());
        tap(quiz, "F");
        next(quiz);
        tap(quiz, "F");
        next(quiz);
        assertEquals("2", quiz.wrongText.getText().toString());
        quiz.findViewById(R.id.btn_retry_quiz).performClick();
        idle();
        assertEquals("1", quiz.counterText.getText().toString());
        // The total reads as "/" plus the number of questions in the level.
        assertEquals("/2", quiz.totalText.getText().toString());
        assertFalse(quiz.nextButton.isClickable());
        assertEquals(Arrays.asList(), selectedRows(quiz));
        tap(quiz, "R1", "R2");
        next(quiz);
        tap(quiz, "R1", "R2");
        next(quiz);
        assertEquals("2", quiz.correctText.getText().toString());
        assertEquals("0", quiz.wrongText.getText().toString());
        // With no wrong answer, the correction button is hidden.
        assertEquals(View.GONE, quiz.correctionButton.getVisibility());
        quiz.findViewById(R.id.btn_exit_quiz).performClick();
        assertTrue(quiz.isFinishing());
    }

    /** An image is shown and opens the viewer, which closes; back closes the game. */
    @Test
    public void imageOpensViewerAndBackCloses() throws Exception {
        // The image URL is built next to the server's config path: a start URL ending in "/config"
        // becomes that prefix followed by "/images/quiz_rachis.png".
        String base = ConfigServer.start().replace("/config", "");
        serving = true;
        Question withImage = new Question("Q", base + "/images/quiz_rachis.png", list("R1"), list("F"), 0);
        ActivityQuiz quiz = play(withImage);
        // Polls at most 100 times, 20 ms of real sleep each (about two seconds in all), so any
        // background loading has time to finish; idle then runs what it posted to the main looper.
        for (int i = 0; i < 100 && quiz.quizImage.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(quiz.quizImage.getDrawable());
        quiz.quizImage.performClick();
        Dialog viewer = ShadowDialog.getLatestDialog();
        assertTrue(viewer.isShowing());
        viewer.findViewById(R.id.close).performClick();
        assertFalse(viewer.isShowing());
        quiz.findViewById(R.id.back).performClick();
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void levelWithoutQuestionsCloses() throws Exception {
        // A level with no questions must show the error toast and finish the quiz screen.
        ActivityQuiz quiz = play();
        assertEquals("Error: No quiz data found!", ShadowToast.getTextOfLatestToast());
        assertTrue(quiz.isFinishing());
    }

    private static Question question() {
        // Right answers R1 and R2, one wrong answer F, and no image.
        return new Question("Q", null, list("R1", "R2"), list("F"), 0);
    }

    private static ArrayList<String> list(String... values) {
        return new ArrayList<>(Arrays.asList(values));
    }

    private static ActivityQuiz play(Question... questions) throws Exception {
        // The Level is passed whole under the "SerializableExtra" key, and the activity is started
        // directly, without the levels screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityQuiz.class);
        intent.putExtra("SerializableExtra", new Level("L", new ArrayList<>(Arrays.asList(questions)), false));
        return (ActivityQuiz) AppRun.start(intent);
    }

    private static void idle() {
        // One second of looper time lets Next and Retry finish the work they post.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static void tap(ActivityQuiz quiz, String... answers) {
        // Rows are clicked in argument order and once for each matching row; a text that matches
        // no laid-out row is skipped without failing, so each test spells answers exactly.
        for (String answer : answers) {
            for (int i = 0; i < quiz.answerList.getChildCount(); i++) {
                View row = quiz.answerList.getChildAt(i);
                if (((TextView) row.findViewById(R.id.item_suggestion)).getText().toString().equals(answer)) {
                    row.performClick();
                }
            }
        }
    }

    private static void next(ActivityQuiz quiz) {
        quiz.nextButton.performClick();
        idle();
    }

    /**
     * Reads each row's letter in row order, for example A, B, C for three answers.
     */
    private static List<String> labels(ActivityQuiz quiz) {
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < quiz.answerList.getChildCount(); i++) {
            labels.add(((TextView) quiz.answerList.getChildAt(i).findViewById(R.id.item_counter)).getText().toString());
        }
        return labels;
    }

    private static List<String> selectedRows(ActivityQuiz quiz) {
        List<String> selected = new ArrayList<>();
        for (int i = 0; i < quiz.answerList.getChildCount(); i++) {
            View row = quiz.answerList.getChildAt(i);
            ImageView radio = row.findViewById(R.id.item_radio);
            // A row counts as selected when its radio image was created from ic_radio_checked,
            // read through the drawable's Robolectric shadow.
            if (shadowOf(radio.getDrawable()).getCreatedFromResId() == R.drawable.ic_radio_checked) {
                selected.add(((TextView) row.findViewById(R.id.item_suggestion)).getText().toString());
            }
        }
        return selected;
    }

    private static List<String> sorted(List<String> values) {
        // Sorts in place with a null comparator, which uses the strings' natural order, and
        // returns the same list.
        values.sort(null);
        return values;
    }
}
