/*
 * One quiz question: its text, an image url, and its right and wrong answer strings;
 * AnswerAdapter's correction rows show the right answers, one per line.
 */
package model;

import java.io.Serializable;
import java.util.ArrayList;

public class Question implements Serializable {
    public String text;
    public String imageUrl;
    public ArrayList<String> correctAnswers;
    public ArrayList<String> wrongAnswers;

    public Question(String text, String imageUrl, ArrayList<String> correctAnswers,
                    ArrayList<String> wrongAnswers, int index) {
        this.text = text;
        this.imageUrl = imageUrl;
        this.correctAnswers = correctAnswers;
        this.wrongAnswers = wrongAnswers;
    }
}
