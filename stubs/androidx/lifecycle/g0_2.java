/* Stand-in for AndroidX Lifecycle's ProcessLifecycleOwner (obfuscated g0_2): started (c) and resumed (d)
 * activity counts, pause (f) and stop (g) sent flags, and its registry (j). */
package androidx.lifecycle;

public class g0_2 {
    public int c, d;
    public boolean f, g;
    public final LifecycleRegistry j = new LifecycleRegistry();
}
