/* Stand-in for OneSignal's PropertiesModel. */
package com.onesignal.user.internal.properties;

public class PropertiesModel {
    public static void b(PropertiesModel target) {
    }
}
