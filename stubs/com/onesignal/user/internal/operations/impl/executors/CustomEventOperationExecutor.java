/* Stand-in for OneSignal's CustomEventOperationExecutor. */
package com.onesignal.user.internal.operations.impl.executors;

public class CustomEventOperationExecutor {
    public static void a(CustomEventOperationExecutor target) {
    }
}
