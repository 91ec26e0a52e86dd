/* Stand-in for AndroidX Fragment's FragmentActivity (obfuscated h0_2): a plain Activity. */
package androidx.fragment.app;

import android.app.Activity;

public class h0_2 extends Activity {
}
