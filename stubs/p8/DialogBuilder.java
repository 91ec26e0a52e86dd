/*
 * Stand-in for the AdMob interstitial: shows no ad and reports it closed to its listener, posted
 * on the main thread, so the caller can set the listener first.
 */
package p8;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class DialogBuilder {
    public Runnable listener;

    public DialogBuilder(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> listener.run());
    }
}
