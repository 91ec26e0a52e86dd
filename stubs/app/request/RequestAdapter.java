/* Stand-in for the HTTP client's request-sending suspend function (obfuscated RequestAdapter.c): resumed with its continuation, it returns what that continuation received. */
package app.request;

public class RequestAdapter {
    public static Object c(RequestAdapter adapter, ClientOptions options, n9.d_2 client, d9.e_2 logger, RequestContinuation continuation) {
        return continuation.getResult();
    }
}
