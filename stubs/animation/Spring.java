/* Stand-in for AndroidX DynamicAnimation's SpringForce: a damped spring pulling toward finalPosition. */
package animation;

public class Spring {
    public double finalPosition;
    public double stiffness = 1500, dampingRatio = 0.5;
    /** Settled when closer than valueThreshold and slower than velocityThreshold (per second). */
    public float valueThreshold = 0.5f, velocityThreshold = 5f;

    public Spring(double finalPosition) {
        this.finalPosition = finalPosition;
    }

    /** Where a mass at value moving at velocity is after deltaT ms: the solution of x'' = -k x - 2 z sqrt(k) x'. */
    public State updateValues(double value, double velocity, long deltaT) {
        double t = deltaT / 1000.0, w = Math.sqrt(stiffness), z = dampingRatio, x0 = value - finalPosition;
        double x, v;
        if (z > 1) {
            double s = w * Math.sqrt(z * z - 1), r1 = -z * w - s, r2 = -z * w + s;
            double b = (velocity - r1 * x0) / (r2 - r1), a = x0 - b;
            x = a * Math.exp(r1 * t) + b * Math.exp(r2 * t);
            v = a * r1 * Math.exp(r1 * t) + b * r2 * Math.exp(r2 * t);
        } else if (z == 1) {
            double b = velocity + w * x0, e = Math.exp(-w * t);
            x = (x0 + b * t) * e;
            v = (b - w * (x0 + b * t)) * e;
        } else {
            double wd = w * Math.sqrt(1 - z * z), b = (velocity + z * w * x0) / wd, e = Math.exp(-z * w * t);
            double cos = Math.cos(wd * t), sin = Math.sin(wd * t);
            x = e * (x0 * cos + b * sin);
            v = e * (-z * w * (x0 * cos + b * sin) + wd * (b * cos - x0 * sin));
        }
        return new State((float) (x + finalPosition), (float) v);
    }

    public static class State {
        public final float value, velocity;

        State(float value, float velocity) {
            this.value = value;
            this.velocity = velocity;
        }
    }
}
