/* Stand-in for Okio's ByteString: an immutable run of bytes, equal by content. */
package okio;

import java.util.Arrays;

public final class ByteString {
    public static final ByteString EMPTY = new ByteString(new byte[0]);
    private final byte[] data;

    public ByteString(byte[] data) {
        this.data = data;
    }

    public int size() {
        return data.length;
    }

    public byte[] toByteArray() {
        return data.clone();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ByteString && Arrays.equals(data, ((ByteString) other).data);
    }

    /**
     * Recomputed on every call, unlike Okio, which caches it; the values match.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(data);
    }
}
