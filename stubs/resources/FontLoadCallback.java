/* Stand-in for Material's TextAppearanceFontCallback: told when a text appearance's font loads or fails. */
package resources;

import android.graphics.Typeface;

public abstract class FontLoadCallback {
    public abstract void onFontRetrieved(Typeface typeface, boolean immediate);

    public abstract void onFontRetrievalFailed(int reason);
}
