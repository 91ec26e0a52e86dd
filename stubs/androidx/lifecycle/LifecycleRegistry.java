/* Stand-in for AndroidX Lifecycle's LifecycleRegistry (lifecycle-runtime, an AAR): it has no observers; it keeps the
 * events it is sent, in order. */
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class LifecycleRegistry {
    public final List<Lifecycle.Event> sent = new ArrayList<>();

    public void handleLifecycleEvent(Lifecycle.Event event) {
        sent.add(event);
    }
}
