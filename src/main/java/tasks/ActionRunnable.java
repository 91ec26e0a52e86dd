package tasks;

import android.app.Activity;
import android.content.Intent;

import action.TransitionCallback;

import callbacks.ActivityRef;

/**
 * Starts its intent once the transition is done, from the activity that the source names: kind 7
 * takes it from a TaskWrapper, 9 from an ActivityRef, any other kind is the activity itself.
 */
public final class ActionRunnable implements TransitionCallback {
    public final int kind;
    public final Object source;
    public final Intent intent;

    public ActionRunnable(Object source, int kind, Intent intent) {
        this.kind = kind;
        this.source = source;
        this.intent = intent;
    }

    @Override
    public void onComplete() {
        Activity activity;
        switch (kind) {
            case 7:
                activity = (Activity) ((TaskWrapper) source).activity;
                break;
            case 9:
                activity = (Activity) ((ActivityRef) source).activity;
                break;
            default:
                activity = (Activity) source;
                break;
        }
        activity.startActivity(intent);
    }
}
