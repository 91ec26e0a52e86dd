package app.proto

import okio.ByteString

/** Protobuf message: a name (1) and an optional Item (2). */
data class Entry(val name: String, val item: Item?, val unknownFields: ByteString) {
    fun a(): ByteString = unknownFields

    companion object {
        @JvmField
        val ADAPTER: g8.i = EntryAdapter(Entry::class.java)
    }
}
