/* Stand-in for AppCompat's AppCompatActivity (obfuscated g.h): a plain Activity. */
package g;

import android.app.Activity;

public class h extends Activity {
}
