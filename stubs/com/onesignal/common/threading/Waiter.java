/* Stand-in for OneSignal's Waiter: nothing here waits on one, so there is nothing to wake. */
package com.onesignal.common.threading;

public class Waiter {
}
