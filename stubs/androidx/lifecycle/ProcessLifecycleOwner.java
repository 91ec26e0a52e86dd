/* Stand-in for AndroidX Lifecycle's ProcessLifecycleOwner (lifecycle-process, an AAR): the started and resumed
 * activity counts, whether pause and stop were sent, and its registry. */
package androidx.lifecycle;

public class ProcessLifecycleOwner {
    public int startedCounter, resumedCounter;
    public boolean pauseSent, stopSent;
    public final LifecycleRegistry registry = new LifecycleRegistry();
}
