/* Stand-in for Firebase's custom thread factory settings: the priority and strict-mode policy its threads run with. */
package q6;

import android.os.StrictMode;

public class ThreadConfig {
    public int threadPriority;
    public StrictMode.ThreadPolicy threadPolicy;
}
