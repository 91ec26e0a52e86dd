/* Stand-in for OneSignal's OtelPlatformProviderConfig. */
package com.onesignal.debug.internal.logging.otel.android;

public class OtelPlatformProviderConfig {
}
