/* Stand-in for OneSignal's RecoverConfigPushSubscription. */
package com.onesignal.user.internal.migrations;

public class RecoverConfigPushSubscription {
    public static void a(RecoverConfigPushSubscription target) {
    }
}
