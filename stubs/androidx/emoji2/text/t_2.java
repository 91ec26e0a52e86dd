/* Stand-in for AndroidX emoji2's FontRequestEmojiCompatConfig loader (obfuscated t_2): fetches the emoji font
 * for DispatchRunnable kind 4, which builds the metadata and reports to h. */
package androidx.emoji2.text;

import android.content.Context;

import fonts.FontResult;
import holders.MetadataHolder;

public class t_2 {
    public Context a;
    public final Object d = new Object();
    public FontResult font;
    public Callback h;

    /** The fetch: here the font was found beforehand. */
    public FontResult c() {
        return font;
    }

    /** Clean-up after loading: nothing is reported after this. */
    public void b() {
        synchronized (d) {
            h = null;
        }
    }

    public interface Callback {
        void onLoaded(MetadataHolder metadata);

        void onFailed(Throwable throwable);
    }
}
