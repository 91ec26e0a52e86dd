/* Stand-in for AppCompat's MenuBuilder (obfuscated k.l_2). */
package k;

public class l_2 {
    public final java.util.ArrayList<android.view.MenuItem> items = new java.util.ArrayList<>();

    public java.util.ArrayList<android.view.MenuItem> getItemList() {
        return items;
    }
}
