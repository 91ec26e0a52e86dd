/* Stand-in for obfuscated p8.a_2, a merged class: a component factory that DelegateHost.buildComponent wires, and the protobuf writer of app.proto. */
package p8;

import java.io.ByteArrayOutputStream;

import okio.ByteString;

public class a_2 {
    public a_2(Object source, int kind) {
    }

    // Protobuf writer role: appends to out.
    public ByteArrayOutputStream out;

    public a_2(ByteArrayOutputStream out) {
        this.out = out;
    }

    /** Writes the bytes as they are (unknown fields, string and bytes payloads). */
    public void q(ByteString bytes) {
        out.writeBytes(bytes.toByteArray());
    }

    public void varint(long value) {
        while ((value & ~0x7FL) != 0) {
            out.write((int) (value & 0x7F) | 0x80);
            value >>>= 7;
        }
        out.write((int) value);
    }

    public void fixed64(long value) {
        for (int i = 0; i < 64; i += 8) {
            out.write((int) (value >>> i));
        }
    }
}
