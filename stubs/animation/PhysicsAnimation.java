/* Stand-in for AndroidX DynamicAnimation's SpringAnimation: moves a view property along a spring; the frames
 * (DispatchRunnable kind 6) step value and velocity and apply them. */
package animation;

import android.util.Property;
import android.view.View;

import java.util.ArrayList;

public class PhysicsAnimation {
    private static AnimationLoop shared;

    public final View view;
    public final Property<View, Float> property;
    public final Spring spring;
    public float value, velocity;
    /** A new final position to take on the next frame; Float.MAX_VALUE when none. */
    public float pendingPosition = Float.MAX_VALUE;
    public long lastFrameTime;
    public boolean running, startValueSet, endRequested;
    public final ArrayList<Object> endListeners = new ArrayList<>();

    public PhysicsAnimation(View view, Property<View, Float> property, float finalPosition) {
        this.view = view;
        this.property = property;
        spring = new Spring(finalPosition);
    }

    /** The animation loop of the (main) thread that runs the frames. */
    public static synchronized AnimationLoop loop() {
        if (shared == null) {
            shared = new AnimationLoop();
        }
        return shared;
    }

    /** Starts from the property's current value unless a start value was set. */
    public void start() {
        if (!startValueSet) {
            value = property.get(view);
        }
        running = true;
        loop().add(this);
    }

    public void applyValue(float value) {
        property.set(view, value);
    }
}
