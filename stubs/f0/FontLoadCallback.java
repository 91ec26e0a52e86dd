/* Stand-in for AndroidX ResourcesCompat.FontCallback: told when a font has loaded. */
package f0;

import android.graphics.Typeface;

public abstract class FontLoadCallback {
    public abstract void onFontRetrieved(Typeface typeface);
}
