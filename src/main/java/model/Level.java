/*
 * One quiz level: a title, its list of questions and a flag that marks it as new; it and its
 * Question elements are Serializable.
 */
package model;

import java.io.Serializable;
import java.util.ArrayList;

public class Level implements Serializable {
    public String title;
    public ArrayList<Question> questions;
    public boolean isNew;

    public Level(String title, ArrayList<Question> questions, boolean isNew) {
        this.title = title;
        this.questions = questions;
        this.isNew = isNew;
    }
}
