/* Stand-in for OneSignal's OtelPlatformProvider. */
package com.onesignal.debug.internal.logging.otel.android;

public class OtelPlatformProvider {
    public static void e(OtelPlatformProviderConfig config) {
    }
}
