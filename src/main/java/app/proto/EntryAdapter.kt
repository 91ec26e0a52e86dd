/*
 * Decodes and encodes an Entry that has a string name under tag 1 and an optional nested Item
 * under tag 2, and keeps any other tag as unknown fields. c reads tags until it gets -1. d writes
 * only the fields that differ from their defaults, and f adds up sizes under the same conditions.
 */
package app.proto

class EntryAdapter(
    type: Class<*>
) : g8.i(type) {
    override fun c(reader: j7.c_2): Any {
        var name: String = ""
        var item: Item? = null
        val token = reader.D()
        while (true) {
            val tag = (reader.d as g8.a_2).f()
            if (tag == -1) break
            when (tag) {
                // If tag 1 or tag 2 appears more than once, the last value replaces the earlier
                // one.
                1 -> name = o.c(reader) as String
                2 -> item = Item.ADAPTER.c(reader) as Item
                else -> reader.U(tag)
            }
        }

        return Entry(
            name = name,
            item = item,
            unknownFields = reader.G(token)
        )
    }

    override fun d(writer: p8.a_2, value: Any) {
        val source = value as Entry
        // An empty name is not written, and decoding gives back an empty name because c starts
        // name at the same value.
        if (source.name != "") o.e(writer, 1, source.name)
        source.item?.let {
            Item.ADAPTER.e(writer, 2, it)
        }
        writer.q(source.a())
    }

    override fun f(value: Any): Int {
        val value_ = value as Entry
        var size = 0

        if (value_.name != "") size += o.g(1, value_.name)
        value_.item?.let {
            size += Item.ADAPTER.g(2, it)
        }
        size += value_.a().size()
        return size
    }
}
