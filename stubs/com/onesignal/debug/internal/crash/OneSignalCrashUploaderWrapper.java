/* Stand-in for OneSignal's OneSignalCrashUploaderWrapper. */
package com.onesignal.debug.internal.crash;

public class OneSignalCrashUploaderWrapper {
    public static void a(OneSignalCrashUploaderWrapper target) {
    }
}
