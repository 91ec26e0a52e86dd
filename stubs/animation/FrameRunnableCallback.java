/* Stand-in for AndroidX DynamicAnimation's frame callback: runs a runnable on the next frame. */
package animation;

import android.view.Choreographer;

public class FrameRunnableCallback implements Choreographer.FrameCallback {
    private final Runnable runnable;

    public FrameRunnableCallback(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        runnable.run();
    }
}
