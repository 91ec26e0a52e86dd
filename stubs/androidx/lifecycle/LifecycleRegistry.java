/* Stand-in for AndroidX Lifecycle's LifecycleRegistry: it has no observers, so the events it is sent go nowhere. */
package androidx.lifecycle;

public class LifecycleRegistry {
    public void e(m_2 event) {
    }
}
