package model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One topic: its labels (short module name, full module name and, in category modules, the
 * category), its module image, its title and its paragraphs.
 */
public class Item implements Serializable {
    public String[] parts;
    public int imageResId;
    public String title;
    public ArrayList<String> items;

    public Item(String[] parts, int imageResId, String title, ArrayList<String> items) {
        this.parts = parts;
        this.imageResId = imageResId;
        this.title = title;
        this.items = items;
    }

    public Item(String title, ArrayList<String> items) {
        this(null, 0, title, items);
    }

    /** "Short > Full" module path, or the full name alone when there is no short name. */
    public String getPath() {
        return parts[0].isEmpty() ? parts[1] : parts[0] + " > " + parts[1];
    }

    /** The full module name. */
    public String getLabel() {
        return parts[1];
    }

    /** The module that the topic belongs to, as shown on list rows. */
    public String getCategoryName() {
        return parts[1];
    }
}
