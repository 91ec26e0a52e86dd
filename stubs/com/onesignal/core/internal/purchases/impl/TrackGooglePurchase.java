/* Stand-in for OneSignal's TrackGooglePurchase: its posted step (a) marks the purchases as queried. */
package com.onesignal.core.internal.purchases.impl;

public class TrackGooglePurchase {
    public boolean queried;

    public static void a(TrackGooglePurchase tracker) {
        tracker.queried = true;
    }
}
