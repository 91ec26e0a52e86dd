/*
 * Decodes and encodes an Item whose tags 1 to 7 each hold one kind of value: a string, a boolean,
 * a long, a double, a nested Items, a nested EntryList or a byte string. c keeps at most one of
 * these set, and any unmatched tag is carried through as unknown fields. d hands all seven fields,
 * null or not, to the adapter for that field's tag, and f adds up the sizes from the same adapters
 * in the same tag order.
 */
package app.proto

import okio.ByteString

class RecordAdapter(
    type: Class<*>
) : g8.i(type) {
    override fun c(reader: j7.c_2): Any {
        // All seven start as null, so a message with none of tags 1 to 7 decodes to an Item whose
        // values are all null.
        var stringV: String? = null
        var boolV: Boolean? = null
        var longV: Long? = null
        var doubleV: Double? = null
        var items: Items? = null
        var entryList: EntryList? = null
        var bytesV: ByteString? = null

        val token = reader.D()
        while (true) {
            val tag = (reader.d as g8.a_2).f()
            if (tag == -1) break
            // Fields 1 to 7 form a oneof: reading one clears all the others.
            when (tag) {
                // Example: if tag 3 arrives and then tag 1, tag 3 sets longV, then tag 1 sets
                // stringV and sets longV back to null, so only stringV is left.
                1 -> {
                    stringV = o.c(reader) as String
                    boolV = null
                    longV = null
                    doubleV = null
                    items = null
                    entryList = null
                    bytesV = null
                }
                2 -> {
                    boolV = f.c(reader) as Boolean
                    stringV = null
                    longV = null
                    doubleV = null
                    items = null
                    entryList = null
                    bytesV = null
                }
                3 -> {
                    longV = j.c(reader) as Long
                    stringV = null
                    boolV = null
                    doubleV = null
                    items = null
                    entryList = null
                    bytesV = null
                }
                4 -> {
                    doubleV = m.c(reader) as Double
                    stringV = null
                    boolV = null
                    longV = null
                    items = null
                    entryList = null
                    bytesV = null
                }
                5 -> {
                    // A nested Items or EntryList is read by its own adapter. A repeated tag 5 or
                    // 6 replaces the earlier message instead of merging with it.
                    items = Items.ADAPTER.c(reader) as Items
                    stringV = null
                    boolV = null
                    longV = null
                    doubleV = null
                    entryList = null
                    bytesV = null
                }
                6 -> {
                    entryList = EntryList.ADAPTER.c(reader) as EntryList
                    stringV = null
                    boolV = null
                    longV = null
                    doubleV = null
                    items = null
                    bytesV = null
                }
                7 -> {
                    bytesV = n.c(reader) as ByteString
                    stringV = null
                    boolV = null
                    longV = null
                    doubleV = null
                    items = null
                    entryList = null
                }
                else -> reader.U(tag)
            }
        }

        // The token taken before the loop is passed to reader.G here, after all tags have been
        // read.
        return Item(
            stringV = stringV,
            boolV = boolV,
            longV = longV,
            doubleV = doubleV,
            items = items,
            entryList = entryList,
            bytesV = bytesV,
            unknownFields = reader.G(token)
        )
    }

    override fun d(writer: p8.a_2, value: Any) {
        val source = value as Item
        // Fields are written in tag order 1 to 7, and the unknown fields come last.
        o.e(writer, 1, source.stringV)
        f.e(writer, 2, source.boolV)
        j.e(writer, 3, source.longV)
        m.e(writer, 4, source.doubleV)
        Items.ADAPTER.e(writer, 5, source.items)
        EntryList.ADAPTER.e(writer, 6, source.entryList)
        n.e(writer, 7, source.bytesV)
        writer.q(source.a())
    }

    override fun f(value: Any): Int {
        val value_ = value as Item
        var size = 0
        // f follows d field by field with the same adapters and tags, so its sum matches what d
        // writes.
        size += o.g(1, value_.stringV)
        size += f.g(2, value_.boolV)
        size += j.g(3, value_.longV)
        size += m.g(4, value_.doubleV)
        size += Items.ADAPTER.g(5, value_.items)
        size += EntryList.ADAPTER.g(6, value_.entryList)
        size += n.g(7, value_.bytesV)
        size += value_.a().size()
        return size
    }
}
