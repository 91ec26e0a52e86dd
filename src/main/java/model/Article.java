/*
 * A serializable article, passed whole between screens as an intent extra; an empty imageUrl means
 * the article has no image.
 */
package model;

import java.io.Serializable;
import java.util.ArrayList;

public class Article implements Serializable {
    public String title;
    public String imageUrl;
    public ArrayList<String> paragraphs;

    public Article(String title, String imageUrl, ArrayList<String> paragraphs) {
        this.title = title;
        this.imageUrl = imageUrl;
        this.paragraphs = paragraphs;
    }
}
