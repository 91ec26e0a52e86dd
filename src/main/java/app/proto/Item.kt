package app.proto

import okio.ByteString

/** Protobuf message whose fields 1 to 7 form a oneof: at most one is set. */
data class Item(
    val stringV: String?,
    val boolV: Boolean?,
    val longV: Long?,
    val doubleV: Double?,
    val items: Items?,
    val entryList: EntryList?,
    val bytesV: ByteString?,
    val unknownFields: ByteString,
) {
    fun a(): ByteString = unknownFields

    companion object {
        @JvmField
        val ADAPTER: g8.i = RecordAdapter(Item::class.java)
    }
}
