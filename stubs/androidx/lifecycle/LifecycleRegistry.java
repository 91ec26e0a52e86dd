/* Stand-in for AndroidX Lifecycle's LifecycleRegistry: it has no observers; it keeps the events it is sent, in order. */
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class LifecycleRegistry {
    public final List<m_2> sent = new ArrayList<>();

    public void e(m_2 event) {
        sent.add(event);
    }
}
