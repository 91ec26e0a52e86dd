/*
 * Decodes and encodes an Items message that holds a repeated Item under tag 1, and carries other
 * tags through as unknown fields.
 */
package app.proto

class ItemsAdapter(
    type: Class<*>
) : g8.i(type) {
    override fun c(reader: j7.c_2): Any {
        val items = h8.d_2()
        val token = reader.D()
        while (true) {
            val tag = (reader.d as g8.a_2).f()
            if (tag == -1) break
            when (tag) {
                // Every tag-1 occurrence adds another Item in wire order, and none of them
                // replaces an earlier one.
                1 -> items.add(Item.ADAPTER.c(reader) as Item)
                else -> reader.U(tag)
            }
        }

        return Items(
            items = items,
            unknownFields = reader.G(token)
        )
    }

    override fun d(writer: p8.a_2, value: Any) {
        val items = value as Items
        Item.ADAPTER.a().e(writer, 1, items.items)
        writer.q(items.a())
    }

    override fun f(value: Any): Int {
        val items = value as Items
        var size = 0
        // Matches the tag and list call in d, so that f counts what d writes.
        size += Item.ADAPTER.a().g(1, items.items)
        size += items.a().size()
        return size
    }
}
