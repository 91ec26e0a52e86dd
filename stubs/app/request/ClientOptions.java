/* Stand-in for the HTTP client's options; only named as a type. */
package app.request;

public class ClientOptions {
}
