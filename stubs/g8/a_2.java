/* Stand-in for Wire's protobuf input (obfuscated g8.a_2): walks a byte array field by field up to the open message's limit. */
package g8;

import java.io.EOFException;
import java.util.Arrays;

public final class a_2 {
    public final byte[] buf;
    public int pos;
    public int limit;
    /** Where the last tag started, and its wire type (-1 before any tag). */
    public int tagStart;
    public int wireType = -1;

    public a_2(byte[] buf) {
        this.buf = buf;
        limit = buf.length;
    }

    /** The next field's tag, or -1 at the end of the open message. */
    public int f() {
        if (pos >= limit) return -1;
        tagStart = pos;
        int key = (int) varint();
        wireType = key & 7;
        return key >>> 3;
    }

    public long varint() {
        long value = 0;
        for (int shift = 0; ; shift += 7) {
            byte b = buf[pos++];
            value |= (long) (b & 0x7F) << shift;
            if (b >= 0) return value;
        }
    }

    public long fixed64() {
        long value = 0;
        for (int i = 0; i < 64; i += 8) {
            value |= (buf[pos++] & 0xFFL) << i;
        }
        return value;
    }

    /** A length-delimited payload; one that runs past the open message's limit is refused. */
    public byte[] bytes() throws EOFException {
        int length = (int) varint();
        if (pos + length > limit) throw new EOFException();
        pos += length;
        return Arrays.copyOfRange(buf, pos - length, pos);
    }
}
