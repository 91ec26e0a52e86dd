/* Stand-in for AndroidX core's ActivityRecreator lifecycle callbacks, registered while an activity is relaunched. */
package recreate;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Drops the activity and ignores every callback, while AndroidX tracks that activity's start,
 * pause and destroy.
 */
public class RecreateWatcher implements Application.ActivityLifecycleCallbacks {
    public RecreateWatcher(Activity activity) {
    }

    @Override
    public void onActivityDestroyed(Activity a) {
    }

    @Override
    public void onActivityCreated(Activity a, Bundle state) {
    }

    @Override
    public void onActivityStarted(Activity a) {
    }

    @Override
    public void onActivityResumed(Activity a) {
    }

    @Override
    public void onActivityPaused(Activity a) {
    }

    @Override
    public void onActivityStopped(Activity a) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity a, Bundle state) {
    }
}
