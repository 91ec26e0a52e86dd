/* Stand-in for OneSignal's NotificationOpenedActivityBase. */
package com.onesignal.notifications.activities;

import android.app.Activity;

public class NotificationOpenedActivityBase extends Activity {
    public static void a(NotificationOpenedActivityBase target) {
    }

    /** The opened notification was handled: the trampoline activity closes. */
    public static void b(NotificationOpenedActivityBase target) {
        target.finish();
    }
}
