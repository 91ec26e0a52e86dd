/* Stand-in for OkHttp's Http2Connection. */
package okhttp3.internal.http2;

public class Http2Connection {
    public static void l(Http2Connection connection) {
    }
}
