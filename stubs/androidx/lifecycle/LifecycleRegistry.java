/* Stand-in for AndroidX Lifecycle's LifecycleRegistry: keeps the events it was sent, in order. */
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class LifecycleRegistry {
    public final List<m_2> events = new ArrayList<>();

    public void e(m_2 event) {
        events.add(event);
    }
}
