/* Stand-in for OneSignal's Waiter: one thread waits until another wakes it. */
package com.onesignal.common.threading;

import java.util.concurrent.CountDownLatch;

public class Waiter {
    public final CountDownLatch latch = new CountDownLatch(1);

    public void wake() {
        latch.countDown();
    }
}
