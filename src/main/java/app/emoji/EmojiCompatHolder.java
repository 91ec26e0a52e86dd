/*
 * Lazily builds one PackageManagerWrapper per process and returns it on every call. The holder is
 * created once with no wrapper, and getCompat fills it on first use while holding the holder's
 * lock, so concurrent first calls still create only one.
 */
package app.emoji;

import android.content.Context;

import com.google.android.gms.common.wrappers.PackageManagerWrapper;

public final class EmojiCompatHolder {
    public static final EmojiCompatHolder INSTANCE;
    public PackageManagerWrapper compat;

    static {
        EmojiCompatHolder h = new EmojiCompatHolder();
        h.compat = null;
        INSTANCE = h;
    }

    public static PackageManagerWrapper getCompat(Context context) {
        EmojiCompatHolder h = INSTANCE;
        PackageManagerWrapper result;
        synchronized (h) {
            if (h.compat == null) {
                // Only the first call's context is used. It prefers the application context, and
                // falls back to the passed context when that is null.
                if (context.getApplicationContext() != null) {
                    context = context.getApplicationContext();
                }
                h.compat = new PackageManagerWrapper(context, 1);
            }
            result = h.compat;
        }
        return result;
    }
}
