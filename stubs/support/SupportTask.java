/* Stand-in for AndroidX core's ActivityRecreator posted steps: kind 3 hands the watcher the relaunched
 * activity's token (which this watcher does not need), kind 4 unregisters the watcher from the application. */
package support;

import android.app.Application;

import recreate.RecreateWatcher;

public class SupportTask implements Runnable {
    private final Object target, argument;
    private final int kind;

    public SupportTask(Object target, int kind, Object argument) {
        this.target = target;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public void run() {
        if (kind == 4) {
            ((Application) target).unregisterActivityLifecycleCallbacks((RecreateWatcher) argument);
        }
    }
}
