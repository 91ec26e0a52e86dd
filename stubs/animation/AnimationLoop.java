/* Stand-in for AndroidX DynamicAnimation's AnimationHandler: steps its physics animations once per frame
 * (the frame is DispatchRunnable kind 6, its frameRunnable, posted through the Choreographer). */
package animation;

import android.animation.ValueAnimator;
import android.os.Build;
import android.view.Choreographer;

import java.util.ArrayList;
import java.util.HashMap;

import app.dispatch.DispatchRunnable;

public class AnimationLoop {
    public final Dispatcher dispatcher = new Dispatcher(this);
    public final ArrayList<PhysicsAnimation> animations = new ArrayList<>();
    /** Animations waiting for a start time (uptime ms). */
    public final HashMap<PhysicsAnimation, Long> delayedStarts = new HashMap<>();
    public boolean listDirty;
    public final ScaleListenerHolder scaleListenerHolder = new ScaleListenerHolder();
    public final FrameScheduler scheduler = new FrameScheduler();
    public final Runnable frameRunnable = new DispatchRunnable(this, 6);
    public float durationScale = ValueAnimator.getDurationScale();

    /** Adds an animation; the first one starts the frames (and, from API 33, follows the duration scale). */
    public void add(PhysicsAnimation animation) {
        if (animations.isEmpty()) {
            scheduler.choreographer.postFrameCallback(new FrameRunnableCallback(frameRunnable));
            if (Build.VERSION.SDK_INT >= 33) {
                scaleListenerHolder.listener = new ScaleChangeListener(this);
                ValueAnimator.registerDurationScaleChangeListener(scaleListenerHolder.listener);
            }
        }
        if (!animations.contains(animation)) {
            animations.add(animation);
        }
    }

    public static class Dispatcher {
        public final Object owner;

        Dispatcher(Object owner) {
            this.owner = owner;
        }
    }

    public static class ScaleListenerHolder {
        public ScaleChangeListener listener;
    }

    public static class FrameScheduler {
        public final Choreographer choreographer = Choreographer.getInstance();
    }
}
