/* Stand-in for AndroidX Fragment's FragmentActivity: a plain Activity. */
package androidx.fragment.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
}
