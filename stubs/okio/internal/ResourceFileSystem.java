/* Stand-in for Okio's ResourceFileSystem. */
package okio.internal;

public class ResourceFileSystem {
    public static void c(ResourceFileSystem fileSystem) {
    }
}
