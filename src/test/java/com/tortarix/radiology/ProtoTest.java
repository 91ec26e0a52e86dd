/*
 * Checks the app.proto message classes (Entry, EntryList, Item, Items, Pair, Reply) against the
 * protobuf wire format by writing them with their ADAPTER and reading bytes back. encode hands the
 * adapter's d a wrapper around an in-memory buffer and returns the bytes written; decode hands c a
 * wrapper around a byte array and returns the message. One test builds messages in code and
 * round-trips them, unknown fields included; the other decodes hand-written bytes and checks field
 * order, repeated fields, the oneof in Item and inputs that end early.
 */
package com.tortarix.radiology;

import static java.util.Arrays.asList;
import static java.util.Collections.emptyList;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import app.proto.Entry;
import app.proto.EntryList;
import app.proto.Item;
import app.proto.Items;
import app.proto.Pair;
import app.proto.Reply;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;

import okio.ByteString;

import org.junit.Test;

/** The app.proto messages through their adapters, against the protobuf wire format. */
public class ProtoTest {
    /**
     * The unknown-fields value for messages that carried none; expected decoded messages use it
     * wherever the input had no unknown fields.
     */
    private static final ByteString NONE = ByteString.EMPTY;

    /**
     * Lets byte literals above 0x7F be written as ints; the cast keeps the low 8 bits, so 0xAC
     * becomes the byte -84.
     */
    private static byte[] bytes(int... values) {
        byte[] out = new byte[values.length];
        for (int i = 0; i < values.length; i++) out[i] = (byte) values[i];
        return out;
    }

    private static byte[] encode(g8.i adapter, Object value) {
        // The buffer collects everything written during d, and the round-trip test compares its
        // length with the adapter's f.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        adapter.d(new p8.a_2(out), value);
        return out.toByteArray();
    }

    private static Object decode(g8.i adapter, byte[] data) throws IOException {
        return adapter.c(new j7.c_2(new g8.a_2(data)));
    }

    /**
     * Arguments are, in order, a string, a boolean, a long, a double, an Items, an EntryList,
     * bytes and the unknown fields; every item built in this class sets at most one of the first
     * seven, matching the oneof.
     */
    private static Item item(String s, Boolean b, Long l, Double d, Items items, EntryList list, ByteString bytes, ByteString unknown) {
        return new Item(s, b, l, d, items, list, bytes, unknown);
    }

    /** Encode then decode gives the same message, unknown fields included; f is the size d writes. */
    @Test
    public void messagesRoundTrip() throws IOException {
        ByteString unknown = new ByteString(bytes(0x48, 0x05)); // field 9, varint 5
        // The nested list mixes one item for each of several oneof members (double, bytes, a
        // negative long, an empty string) and carries unknown bytes both on an item and on the
        // list itself.
        Items nested = new Items(asList(
                item(null, null, null, 2.5, null, null, null, unknown),
                item(null, null, null, null, null, null, new ByteString(bytes(1, 2, 3)), NONE),
                item(null, null, -1L, null, null, null, null, NONE),
                item("", null, null, null, null, null, null, NONE)), unknown);
        EntryList inner = new EntryList(asList(new Entry("inner", item(null, true, null, null, null, null, null, NONE), NONE)), unknown);
        Reply reply = new Reply("id-1", "ready", asList(
                new Entry("first", item(null, null, null, null, nested, null, null, NONE), unknown),
                new Entry("second", item(null, null, null, null, null, inner, null, NONE), NONE),
                new Entry("", null, NONE)), -5, unknown);
        // The non-ASCII key makes the size check count encoded bytes rather than characters, since
        // protobuf strings are written as UTF-8.
        Pair pair = new Pair("clé", "valeur", asList("a", "b"), asList("t"), unknown);
        // Each case pairs an adapter with a message of its own type; the loop relies on that
        // pairing when it casts.
        Object[][] cases = {{Reply.ADAPTER, reply}, {Pair.ADAPTER, pair}, {Items.ADAPTER, nested}};
        for (Object[] c : cases) {
            g8.i adapter = (g8.i) c[0];
            byte[] data = encode(adapter, c[1]);
            // The computed size must match the bytes actually written, or length prefixes of
            // enclosing messages would be wrong.
            assertEquals(adapter.f(c[1]), data.length);
            // Equality covers every field and the unknown bytes, so a round trip that dropped or
            // reordered unknown fields would fail here.
            assertEquals(c[1], decode(adapter, data));
        }
    }

    /** Hand-written bytes: known fields, each wire type kept as unknown, repeated fields, the oneof, lengths cut short. */
    @Test
    public void decodesHandWrittenWireBytes() throws IOException {
        byte[] entry = bytes(
                0x0A, 2, 'a', 'b',                      // 1: "ab"
                0x12, 3, 0x18, 0xAC, 0x02,               // 2: Item { 3: 300 }
                0x48, 0x05,                              // 9: varint
                0x51, 1, 2, 3, 4, 5, 6, 7, 8,            // 10: fixed64
                0x5A, 1, 'z',                            // 11: length-delimited
                0x65, 1, 2, 3, 4);                       // 12: fixed32
        Entry decoded = (Entry) decode(Entry.ADAPTER, entry);
        // The first nine bytes are the two known fields (four bytes for field 1, five for field
        // 2), so everything after them is expected back verbatim as unknown fields, which also
        // makes re-encoding reproduce the input exactly.
        byte[] unknown = new byte[entry.length - 9];
        System.arraycopy(entry, 9, unknown, 0, unknown.length);
        assertEquals(new Entry("ab", item(null, null, 300L, null, null, null, null, NONE), new ByteString(unknown)), decoded);
        assertArrayEquals(entry, encode(Entry.ADAPTER, decoded));

        // Repeated fields append in order; a later key replaces the earlier one.
        assertEquals(new Pair("K", "", asList("x", "y"), asList("t"), NONE), decode(Pair.ADAPTER,
                bytes(0x1A, 1, 'x', 0x22, 1, 't', 0x1A, 1, 'y', 0x0A, 1, 'k', 0x0A, 1, 'K')));
        // Absent string fields come back as empty strings and the repeated field as an empty list,
        // unlike Item, whose unset members stay null.
        assertEquals(new Reply("", "", emptyList(), 7, NONE), decode(Reply.ADAPTER, bytes(0x20, 7)));

        // The oneof keeps the last field read.
        assertEquals(item(null, null, 7L, null, null, null, null, NONE), decode(Item.ADAPTER, bytes(0x0A, 1, 'x', 0x18, 7)));
        // The expected value holds only the double, so the member read before it is dropped when
        // the double arrives.
        assertEquals(item(null, null, null, 1.5, null, null, null, NONE),
                decode(Item.ADAPTER, bytes(0x2A, 0, 0x21, 0, 0, 0, 0, 0, 0, 0xF8, 0x3F)));
        assertEquals(item(null, null, null, null, new Items(emptyList(), NONE), null, null, NONE),
                decode(Item.ADAPTER, bytes(0x3A, 1, 9, 0x10, 1, 0x2A, 0)));

        // A string longer than the input, and a nested Item longer than its Entry, are refused.
        assertThrows(EOFException.class, () -> decode(Entry.ADAPTER, bytes(0x0A, 5, 'a', 'b')));
        assertThrows(EOFException.class, () -> decode(EntryList.ADAPTER, bytes(0x0A, 4, 0x12, 3, 0x18, 1, 0x48, 5)));
    }
}
