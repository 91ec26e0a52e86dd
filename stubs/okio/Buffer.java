/* Stand-in for Okio's Buffer. */
package okio;

public final class Buffer {
}
