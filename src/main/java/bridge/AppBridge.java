package bridge;

import com.tortarix.radiology.Activities.SplashActivity;

import app.callback.ResultListener;

import result.CallbackResult;

/**
 * Callbacks that hand back to a screen. As a Runnable (kind 12): the splash's interstitial closed,
 * so the splash goes on. As a ResultListener (kind 13): ActivityChat's AI feedback was answered;
 * the answer is not shown.
 */
public class AppBridge implements Runnable, ResultListener {
    public final Object target;

    public AppBridge(Object target, int kind) {
        this.target = target;
    }

    @Override
    public void run() {
        SplashActivity.proceed((SplashActivity) target);
    }

    @Override
    public void onResult(CallbackResult result) {
    }
}
