/*
 * Decodes and encodes a Reply that has two strings, id (tag 1) and cond (tag 2), a repeated Entry
 * (tag 3) and an int (tag 4). Unmatched tags are kept as unknown fields. d leaves out empty
 * strings and a zero number, and f adds up sizes under the same checks.
 */
package app.proto

class ReplyAdapter(
    type: Class<*>
) : g8.i(type) {
    override fun c(reader: j7.c_2): Any {
        val entries = h8.d_2()
        var id: String = ""
        var cond: String = ""
        // The default of 0 here matches the zero check in d, so a number of 0 decodes back to 0
        // even though it is never written.
        var u: Int = 0
        val token = reader.D()
        while (true) {
            val tag = (reader.d as g8.a_2).f()
            if (tag == -1) break
            when (tag) {
                1 -> id = o.c(reader) as String
                2 -> cond = o.c(reader) as String
                // Each tag-3 occurrence adds one Entry. Tags 1, 2 and 4 keep the last value read.
                3 -> entries.add(Entry.ADAPTER.c(reader) as Entry)
                4 -> u = h_2.c(reader) as Int
                else -> reader.U(tag)
            }
        }

        return Reply(
            id = id,
            cond = cond,
            entries = entries,
            number = u,
            unknownFields = reader.G(token)
        )
    }

    override fun d(writer: p8.a_2, value: Any) {
        val source = value as Reply
        val stringAdapter = o
        if (source.id != "") stringAdapter.e(writer, 1, source.id)
        if (source.cond != "") stringAdapter.e(writer, 2, source.cond)
        Entry.ADAPTER.a().e(writer, 3, source.entries)
        // The number is written only when it is non-zero. Example: number 5 is written under tag
        // 4, and number 0 adds nothing.
        if (source.number != 0) h_2.e(writer, 4, source.number)
        writer.q(source.a())
    }

    override fun f(value: Any): Int {
        val value_ = value as Reply
        var size = 0

        val stringAdapter = o
        if (value_.id != "") size += stringAdapter.g(1, value_.id)
        if (value_.cond != "") size += stringAdapter.g(2, value_.cond)
        size += Entry.ADAPTER.a().g(3, value_.entries)

        // Mirrors the zero check in d, so a zero number adds nothing to the size.
        if (value_.number != 0) size += h_2.g(4, value_.number)

        size += value_.a().size()
        return size
    }
}
