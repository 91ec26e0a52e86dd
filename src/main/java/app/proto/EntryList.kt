/*
 * A repeated-Entry message with its unknown-field bytes, which a() returns; ADAPTER is an
 * EntryListAdapter bound to this class.
 */
package app.proto

import okio.ByteString

/** Protobuf message: a repeated Entry (1). */
data class EntryList(val entries: List<Any?>, val unknownFields: ByteString) {
    fun a(): ByteString = unknownFields

    companion object {
        @JvmField
        val ADAPTER: g8.i = EntryListAdapter(EntryList::class.java)
    }
}
