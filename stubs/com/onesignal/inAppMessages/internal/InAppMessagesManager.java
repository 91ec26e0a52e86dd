/* Stand-in for OneSignal's InAppMessagesManager. */
package com.onesignal.inAppMessages.internal;

public class InAppMessagesManager {
    public static void c(InAppMessagesManager target) {
    }
}
