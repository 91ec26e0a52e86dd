/* Stand-in for AndroidX Lifecycle's Lifecycle.Event (obfuscated m_2): the events DispatchRunnable kind 5 sends. */
package androidx.lifecycle;

public enum m_2 {
    ON_PAUSE, ON_STOP
}
