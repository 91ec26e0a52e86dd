/* Stand-in for AndroidX emoji2's MetadataListReader: finds the emoji metadata ("meta" table) in a font file. */
package core;

import java.nio.ByteBuffer;

public class MetadataReader {
    /** The font's "meta" table, read from the sfnt table directory; an empty buffer when there is none. */
    public static ByteBuffer read(ByteBuffer font) {
        ByteBuffer in = font.duplicate();
        int tables = in.getShort(4) & 0xffff;
        for (int i = 0; i < tables; i++) {
            int entry = 12 + 16 * i;
            if (in.getInt(entry) == 0x6d657461) { // "meta"
                in.position(in.getInt(entry + 8));
                in.limit(in.position() + in.getInt(entry + 12));
                return in.slice();
            }
        }
        return ByteBuffer.allocate(0);
    }
}
