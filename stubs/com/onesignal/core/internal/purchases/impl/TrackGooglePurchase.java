/* Stand-in for OneSignal's TrackGooglePurchase: there is no billing client, so its posted step (a) has no purchases to query. */
package com.onesignal.core.internal.purchases.impl;

public class TrackGooglePurchase {
    public static void a(TrackGooglePurchase tracker) {
    }
}
