/* Stand-in for AndroidX emoji2's FontRequestEmojiCompatConfig: only its metadata loader, which fetches the emoji
 * font for DispatchRunnable kind 4; that kind builds the metadata and reports to the loader's callback. */
package androidx.emoji2.text;

import android.content.Context;

import fonts.FontResult;
import holders.MetadataHolder;

public class FontRequestEmojiCompatConfig {
    public static class FontRequestMetadataLoader {
        public Context context;
        public final Object lock = new Object();
        public FontResult font;
        public Callback callback;

        /** The fetch: here the font was found beforehand. */
        public FontResult retrieveFontInfo() {
            return font;
        }

        /** Clean-up after loading: nothing is reported after this. */
        public void cleanUp() {
            synchronized (lock) {
                callback = null;
            }
        }

        public interface Callback {
            void onLoaded(MetadataHolder metadata);

            void onFailed(Throwable throwable);
        }
    }
}
