/* Stand-in for AndroidX DynamicAnimation's SpringForce: a damped spring pulling toward finalPosition. */
package animation;

public class Spring {
    public double finalPosition;
    /** Medium stiffness, and a damping ratio under 1: the spring overshoots and swings back. */
    private static final double STIFFNESS = 1500, DAMPING_RATIO = 0.5;
    /** Settled when closer than valueThreshold and slower than velocityThreshold (per second). */
    public float valueThreshold = 0.5f, velocityThreshold = 5f;

    public Spring(double finalPosition) {
        this.finalPosition = finalPosition;
    }

    /** Where a mass at value moving at velocity is after deltaT ms: the solution of x'' = -k x - 2 z sqrt(k) x' for z < 1. */
    public State updateValues(double value, double velocity, long deltaT) {
        double t = deltaT / 1000.0, w = Math.sqrt(STIFFNESS), z = DAMPING_RATIO, x0 = value - finalPosition;
        double wd = w * Math.sqrt(1 - z * z), b = (velocity + z * w * x0) / wd, e = Math.exp(-z * w * t);
        double cos = Math.cos(wd * t), sin = Math.sin(wd * t);
        double x = e * (x0 * cos + b * sin);
        double v = e * (-z * w * (x0 * cos + b * sin) + wd * (b * cos - x0 * sin));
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
