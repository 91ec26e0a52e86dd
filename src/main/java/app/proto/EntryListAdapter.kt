/*
 * Decodes and encodes an EntryList whose only field is a repeated Entry under tag 1, and keeps
 * other tags as unknown fields.
 */
package app.proto

class EntryListAdapter(
    type: Class<*>
) : g8.i(type) {
    override fun c(reader: j7.c_2): Any {
        val entries = h8.d_2()
        val token = reader.D()
        while (true) {
            val tag = (reader.d as g8.a_2).f()
            if (tag == -1) break
            when (tag) {
                // Each tag-1 occurrence adds one Entry to the list, so the wire order is kept and
                // duplicates are kept.
                1 -> entries.add(Entry.ADAPTER.c(reader) as Entry)
                else -> reader.U(tag)
            }
        }

        return EntryList(
            entries = entries,
            unknownFields = reader.G(token)
        )
    }

    override fun d(writer: p8.a_2, value: Any) {
        val entries = value as EntryList
        Entry.ADAPTER.a().e(writer, 1, entries.entries)
        writer.q(entries.a())
    }

    override fun f(value: Any): Int {
        val entries = value as EntryList
        var size = 0
        // Uses the same Entry.ADAPTER.a() call with tag 1 as d, so the size covers exactly the
        // list that d writes.
        size += Entry.ADAPTER.a().g(1, entries.entries)

        size += entries.a().size()
        return size
    }
}
