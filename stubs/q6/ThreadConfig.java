/* Stand-in for Firebase's custom thread factory settings: the priority and strict-mode policy its threads run with. */
package q6;

import android.os.StrictMode;

public class ThreadConfig {
    public final int threadPriority;
    public final StrictMode.ThreadPolicy threadPolicy;

    public ThreadConfig(int threadPriority, StrictMode.ThreadPolicy threadPolicy) {
        this.threadPriority = threadPriority;
        this.threadPolicy = threadPolicy;
    }
}
