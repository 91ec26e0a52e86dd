package model;

/**
 * One search hit: a category (item null) or an item (category null).
 */
public class SearchResult {
    public String label;
    public String title;
    public Category category;
    public Item item;

    public SearchResult(String label, String title, Category category, Item item) {
        this.label = label;
        this.title = title;
        this.category = category;
        this.item = item;
    }
}
