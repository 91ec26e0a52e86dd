/*
 * A serializable titled group of Items, the element type of ContentRepository's module category
 * lists.
 */
package model;

import java.io.Serializable;
import java.util.ArrayList;

public class Category implements Serializable {
    public String title;
    public ArrayList<Item> items;

    public Category(String title, ArrayList<Item> items) {
        this.title = title;
        this.items = items;
    }
}
