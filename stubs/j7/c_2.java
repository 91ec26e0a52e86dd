/* Stand-in for obfuscated j7.c_2, a merged class: a component factory that DelegateHost.buildComponent wires (its parts), and the protobuf reader of app.proto. */
package j7;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.util.ArrayDeque;

import okio.ByteString;

public class c_2 {
    public Object[] parts;

    public c_2(Object source, int kind) {
        parts = new Object[] {source};
    }

    // Protobuf reader role: d is the g8.a_2 that walks the bytes; one unknown-fields buffer per open message.
    public Object d;
    private final ArrayDeque<ByteArrayOutputStream> unknown = new ArrayDeque<>();

    public c_2(g8.a_2 source) {
        d = source;
    }

    /** Opens a message; a nested one (read after a length-delimited tag) ends after its length, which must not run past the outer limit. Returns the outer limit. */
    public long D() throws EOFException {
        g8.a_2 in = (g8.a_2) d;
        long token = in.limit;
        if (in.wireType == 2) {
            int length = (int) in.varint();
            if (in.pos + length > in.limit) throw new EOFException();
            in.limit = in.pos + length;
        }
        in.wireType = -1;
        unknown.push(new ByteArrayOutputStream());
        return token;
    }

    /** Closes the message opened by D and returns the fields U kept. */
    public ByteString G(long token) {
        ((g8.a_2) d).limit = (int) token;
        return new ByteString(unknown.pop().toByteArray());
    }

    /** Skips the field just tagged, keeping its bytes (tag included) as an unknown field. */
    public void U(int tag) throws EOFException {
        g8.a_2 in = (g8.a_2) d;
        switch (in.wireType) {
            case 0: in.varint(); break;
            case 1: in.pos += 8; break;
            case 2: in.bytes(); break;
            case 5: in.pos += 4; break;
            default: throw new IllegalStateException("Unsupported wire type " + in.wireType + " for tag " + tag);
        }
        unknown.peek().write(in.buf, in.tagStart, in.pos - in.tagStart);
    }
}
