/* Stand-in for AppCompat's MenuBuilder callback (obfuscated k.j_2). */
package k;

import android.view.MenuItem;

public interface j_2 {
    boolean k(l_2 menu, MenuItem item);

    void m(l_2 menu);
}
