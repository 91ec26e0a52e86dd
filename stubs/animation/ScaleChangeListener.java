/* Stand-in for AndroidX DynamicAnimation's duration-scale listener: keeps its loop's durationScale current. */
package animation;

import android.animation.ValueAnimator;

public class ScaleChangeListener implements ValueAnimator.DurationScaleChangeListener {
    private final AnimationLoop loop;

    public ScaleChangeListener(AnimationLoop loop) {
        this.loop = loop;
    }

    @Override
    public void onChanged(float scale) {
        loop.durationScale = scale;
    }
}
