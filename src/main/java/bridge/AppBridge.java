package bridge;

import com.tortarix.radiology.Activities.SplashActivity;

import app.callback.ResultListener;

import result.CallbackResult;

/**
 * Callbacks that hand back to a screen; kind picks the screen. Kind 12: the splash's interstitial
 * closed, so the splash goes on. Kind 13: the chat's feedback request answered.
 */
public class AppBridge implements Runnable, ResultListener {
    public final Object target;
    public final int kind;

    public AppBridge(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /** Kind 12: the interstitial closed. */
    @Override
    public void run() {
        SplashActivity.proceed((SplashActivity) target);
    }

    /** Kind 13, ActivityChat's AI feedback callback: the answer to feedback is not shown. */
    @Override
    public void onResult(CallbackResult result) {
    }
}
