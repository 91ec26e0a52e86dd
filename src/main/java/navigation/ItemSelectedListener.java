package navigation;

/**
 * The drawer's item listener: the screen that owns the drawer and acts on its items.
 */
public class ItemSelectedListener {
    public final Object owner;

    public ItemSelectedListener(Object owner) {
        this.owner = owner;
    }
}
