/* Stand-in for OkHttp's Handshake: reads a value from its supplier. */
package okhttp3;

import kotlin.jvm.functions.Function0;

public class Handshake {
    public static Object a(Function0<Object> supplier) {
        return supplier.invoke();
    }
}
