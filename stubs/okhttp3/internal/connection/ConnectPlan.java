/* Stand-in for OkHttp's ConnectPlan. */
package okhttp3.internal.connection;

import okhttp3.Handshake;

public class ConnectPlan {
    public static void b(Handshake handshake) {
    }
}
