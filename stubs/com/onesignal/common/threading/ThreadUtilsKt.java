/* Stand-in for OneSignal's thread utilities: runs a block. */
package com.onesignal.common.threading;

import kotlin.jvm.functions.Function1;

public final class ThreadUtilsKt {
    public static Object b(Function1<Object, Object> block) {
        return block.invoke(null);
    }
}
