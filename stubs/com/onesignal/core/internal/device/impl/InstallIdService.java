/* Stand-in for OneSignal's InstallIdService. */
package com.onesignal.core.internal.device.impl;

public class InstallIdService {
    public static void a(InstallIdService target) {
    }
}
