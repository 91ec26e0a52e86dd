/* Stand-in for OneSignal's ApplicationService: its posted step (d) would wake the waiter of a focus wait; none waits. */
package com.onesignal.core.internal.application.impl;

import com.onesignal.common.threading.Waiter;

public class ApplicationService {
    public static void d(Waiter waiter) {
    }
}
