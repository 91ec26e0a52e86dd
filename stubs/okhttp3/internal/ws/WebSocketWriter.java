/* Stand-in for OkHttp's WebSocketWriter. */
package okhttp3.internal.ws;

public class WebSocketWriter {
}
