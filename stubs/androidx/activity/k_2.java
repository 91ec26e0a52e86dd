/* Stand-in for obfuscated androidx.activity.k_2: holds a runnable to run once (DispatchRunnable kind 2). */
package androidx.activity;

public class k_2 {
    public Runnable d;
}
