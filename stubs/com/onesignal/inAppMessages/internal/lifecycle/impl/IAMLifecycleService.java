/* Stand-in for OneSignal's IAMLifecycleService: the per-handler bodies of its click events
 * (f: a click in a message, c: a click in a preview). */
package com.onesignal.inAppMessages.internal.lifecycle.impl;

import com.onesignal.inAppMessages.internal.InAppMessage;
import com.onesignal.inAppMessages.internal.InAppMessageClickResult;
import com.onesignal.inAppMessages.internal.lifecycle.IInAppLifecycleEventHandler;

import kotlin.Unit;

public final class IAMLifecycleService {
    public static Unit f(InAppMessage message, InAppMessageClickResult result, IInAppLifecycleEventHandler handler) {
        handler.onMessageActionOccurredOnMessage(message, result);
        return Unit.INSTANCE;
    }

    public static Unit c(InAppMessage message, InAppMessageClickResult result, IInAppLifecycleEventHandler handler) {
        handler.onMessageActionOccurredOnPreview(message, result);
        return Unit.INSTANCE;
    }
}
