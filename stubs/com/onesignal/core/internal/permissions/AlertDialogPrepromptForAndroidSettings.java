/* Stand-in for OneSignal's AlertDialogPrepromptForAndroidSettings: its dialog's buttons hand the
 * user's choice to a Callback (b: the positive button, a: the negative one). */
package com.onesignal.core.internal.permissions;

import android.content.DialogInterface;

public final class AlertDialogPrepromptForAndroidSettings {
    public interface Callback {
        void onAccept();

        void onDecline();
    }

    public static void b(Callback callback, DialogInterface dialog, int which) {
        callback.onAccept();
    }

    public static void a(Callback callback, DialogInterface dialog, int which) {
        callback.onDecline();
    }
}
