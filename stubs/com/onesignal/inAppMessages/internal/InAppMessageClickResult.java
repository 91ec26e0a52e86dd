/* Stand-in for OneSignal's InAppMessageClickResult. */
package com.onesignal.inAppMessages.internal;

public class InAppMessageClickResult {
}
