/* Stand-in for Material's StateSettlingTracker: posts DispatchRunnable kind 12 each frame until its
 * behavior settles to targetState. */
package settle;

import android.os.Handler;
import android.os.Looper;

import app.dispatch.DispatchRunnable;

public class SettleTracker {
    private final Handler handler = new Handler(Looper.getMainLooper());
    public final Object behavior;
    public int targetState;
    public boolean posted;

    public SettleTracker(Object behavior) {
        this.behavior = behavior;
    }

    public void settleTo(int state) {
        targetState = state;
        if (!posted) {
            handler.post(new DispatchRunnable(this, 12));
            posted = true;
        }
    }
}
