/* Stand-in for OneSignal's ApplicationService: its posted step (d) wakes the waiter of a focus wait. */
package com.onesignal.core.internal.application.impl;

import com.onesignal.common.threading.Waiter;

public class ApplicationService {
    public static void d(Waiter waiter) {
        waiter.wake();
    }
}
