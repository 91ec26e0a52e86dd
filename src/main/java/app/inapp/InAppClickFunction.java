/*
 * Wraps an in-app message and its click result as a Kotlin one-argument function whose argument
 * must be an IInAppLifecycleEventHandler. invoke passes the message, result and handler to one of
 * two static IAMLifecycleService methods and returns what that method returns. Which method is
 * used depends on the kind fixed at construction.
 */
package app.inapp;

import com.onesignal.inAppMessages.internal.InAppMessage;
import com.onesignal.inAppMessages.internal.InAppMessageClickResult;
import com.onesignal.inAppMessages.internal.lifecycle.IInAppLifecycleEventHandler;
import com.onesignal.inAppMessages.internal.lifecycle.impl.IAMLifecycleService;

import kotlin.jvm.functions.Function1;

public final class InAppClickFunction implements Function1<Object, Object> {
    public final int kind;
    public final InAppMessage message;
    public final InAppMessageClickResult result;

    public InAppClickFunction(InAppMessage message, InAppMessageClickResult result, int kind) {
        this.kind = kind;
        this.message = message;
        this.result = result;
    }

    @Override
    public final Object invoke(Object obj) {
        // A kind of 0 routes to f, and every other value, not only 1, routes to c.
        switch (this.kind) {
            case 0: {
                InAppMessageClickResult result = this.result;
                // A non-handler argument fails here with a ClassCastException before any service
                // call.
                IInAppLifecycleEventHandler handler = (IInAppLifecycleEventHandler) obj;
                return IAMLifecycleService.f(message, result, handler);
            }

            default: {
                InAppMessageClickResult result = this.result;
                IInAppLifecycleEventHandler handler = (IInAppLifecycleEventHandler) obj;
                return IAMLifecycleService.c(message, result, handler);
            }
        }
    }
}
