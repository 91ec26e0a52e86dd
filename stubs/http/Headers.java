/* Stand-in for Ktor's Headers; only named as a type. */
package http;

public class Headers {
}
