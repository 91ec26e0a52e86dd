/* Stand-in for OneSignal's IInAppLifecycleEventHandler: told of clicks in a message or its preview. */
package com.onesignal.inAppMessages.internal.lifecycle;

import com.onesignal.inAppMessages.internal.InAppMessage;
import com.onesignal.inAppMessages.internal.InAppMessageClickResult;

public interface IInAppLifecycleEventHandler {
    void onMessageActionOccurredOnMessage(InAppMessage message, InAppMessageClickResult result);

    void onMessageActionOccurredOnPreview(InAppMessage message, InAppMessageClickResult result);
}
