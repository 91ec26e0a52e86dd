/* Stand-in for Wire's ProtoAdapter (obfuscated g8.i): reads and writes one type, tagged and sized as protobuf does; holds the scalar adapters. */
package g8;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;

import okio.ByteString;

public abstract class i {
    /** 0 varint, 1 fixed64, 2 length-delimited (messages, strings, bytes). */
    public final int wireType;

    /** A message adapter; type is the message class. */
    public i(Class<?> type) {
        this(2);
    }

    i(int wireType) {
        this.wireType = wireType;
    }

    /** Reads one value. */
    public abstract Object c(j7.c_2 reader) throws IOException;

    /** Writes one value without its tag (and without the length of a length-delimited value). */
    public abstract void d(p8.a_2 writer, Object value);

    /** The size d writes. */
    public abstract int f(Object value);

    /** Writes the tag, the length when length-delimited, then the value; null writes nothing. */
    public void e(p8.a_2 writer, int tag, Object value) {
        if (value == null) return;
        writer.varint((tag << 3) | wireType);
        if (wireType == 2) writer.varint(f(value));
        d(writer, value);
    }

    /** The size e writes. */
    public int g(int tag, Object value) {
        if (value == null) return 0;
        int size = f(value);
        return varintSize(tag << 3) + (wireType == 2 ? varintSize(size) : 0) + size;
    }

    /** Adapter for a repeated field: e and g take a list and tag each element. */
    public i a() {
        final i element = this;
        return new i(wireType) {
            public Object c(j7.c_2 reader) throws IOException { return element.c(reader); }
            public void d(p8.a_2 writer, Object value) { element.d(writer, value); }
            public int f(Object value) { return element.f(value); }
            public void e(p8.a_2 writer, int tag, Object value) {
                for (Object item : (List<?>) value) element.e(writer, tag, item);
            }
            public int g(int tag, Object value) {
                int size = 0;
                for (Object item : (List<?>) value) size += element.g(tag, item);
                return size;
            }
        };
    }

    public static int varintSize(long value) {
        int size = 1;
        while ((value & ~0x7FL) != 0) {
            size++;
            value >>>= 7;
        }
        return size;
    }

    static a_2 in(j7.c_2 reader) {
        return (a_2) reader.d;
    }

    public static final i o = new i(2) {
        public Object c(j7.c_2 reader) throws IOException { return new String(in(reader).bytes(), StandardCharsets.UTF_8); }
        public void d(p8.a_2 writer, Object value) { writer.q(new ByteString(((String) value).getBytes(StandardCharsets.UTF_8))); }
        public int f(Object value) { return ((String) value).getBytes(StandardCharsets.UTF_8).length; }
    };

    public static final i f = new i(0) {
        public Object c(j7.c_2 reader) { return in(reader).varint() != 0; }
        public void d(p8.a_2 writer, Object value) { writer.varint((Boolean) value ? 1 : 0); }
        public int f(Object value) { return 1; }
    };

    /** int64 */
    public static final i j = new i(0) {
        public Object c(j7.c_2 reader) { return in(reader).varint(); }
        public void d(p8.a_2 writer, Object value) { writer.varint((Long) value); }
        public int f(Object value) { return varintSize((Long) value); }
    };

    public static final i m = new i(1) {
        public Object c(j7.c_2 reader) { return Double.longBitsToDouble(in(reader).fixed64()); }
        public void d(p8.a_2 writer, Object value) { writer.fixed64(Double.doubleToLongBits((Double) value)); }
        public int f(Object value) { return 8; }
    };

    public static final i n = new i(2) {
        public Object c(j7.c_2 reader) throws IOException { return new ByteString(in(reader).bytes()); }
        public void d(p8.a_2 writer, Object value) { writer.q((ByteString) value); }
        public int f(Object value) { return ((ByteString) value).size(); }
    };

    /** int32: a negative value takes ten bytes, sign-extended as int64. */
    public static final i h_2 = new i(0) {
        public Object c(j7.c_2 reader) { return (int) in(reader).varint(); }
        public void d(p8.a_2 writer, Object value) { writer.varint((Integer) value); }
        public int f(Object value) { return varintSize((Integer) value); }
    };
}
