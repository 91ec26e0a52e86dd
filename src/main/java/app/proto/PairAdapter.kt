/*
 * Decodes and encodes a Pair that has two single strings, key (tag 1) and value (tag 2), plus two
 * repeated string lists, entries (tag 3) and tags (tag 4). Other tags become unknown fields.
 */
package app.proto

class PairAdapter(
    type: Class<*>
) : g8.i(type) {
    override fun c(reader: j7.c_2): Any {
        val entries = h8.d_2()
        val tags = h8.d_2()

        var k: String = ""
        var v: String = ""
        val token = reader.D()
        while (true) {
            val tag = (reader.d as g8.a_2).f()
            if (tag == -1) break
            when (tag) {
                // For tags 1 and 2 the last value read wins.
                1 -> k = o.c(reader) as String
                2 -> v = o.c(reader) as String
                // Tags 3 and 4 add one string to their list each time they appear, so both lists
                // keep wire order and any duplicates.
                3 -> entries.add(o.c(reader) as String)
                4 -> tags.add(o.c(reader) as String)
                else -> reader.U(tag)
            }
        }

        return Pair(
            key = k,
            value = v,
            entries = entries,
            tags = tags,
            unknownFields = reader.G(token)
        )
    }

    override fun d(writer: p8.a_2, value: Any) {
        val source = value as Pair
        val stringAdapter = o
        // An empty key or value is skipped. Because c defaults both to "", a Pair with key ""
        // decodes back with key "".
        if (source.key != "") stringAdapter.e(writer, 1, source.key)
        if (source.value != "") stringAdapter.e(writer, 2, source.value)
        stringAdapter.a().e(writer, 3, source.entries)
        stringAdapter.a().e(writer, 4, source.tags)
        writer.q(source.a())
    }

    override fun f(value: Any): Int {
        val value_ = value as Pair
        var size = 0

        val stringAdapter = o
        // Uses the same empty-string checks and tags as d, so the total counts only the fields
        // that d emits.
        if (value_.key != "") size += stringAdapter.g(1, value_.key)
        if (value_.value != "") size += stringAdapter.g(2, value_.value)
        size += stringAdapter.a().g(3, value_.entries)
        size += stringAdapter.a().g(4, value_.tags)
        size += value_.a().size()
        return size
    }
}
