/* Stand-in for OkHttp's RealWebSocket. */
package okhttp3.internal.ws;

import kotlin.jvm.internal.Ref;

public class RealWebSocket {
    public static void a(WebSocketWriter writer) {
    }

    public static void b(RealWebSocket webSocket) {
    }

    public static void c(Ref.ObjectRef<?> ref) {
    }
}
