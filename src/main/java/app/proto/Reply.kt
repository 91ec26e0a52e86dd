package app.proto

import okio.ByteString

/** Protobuf message: id (1), cond (2), a repeated Entry (3) and an int32 number (4). */
data class Reply(
    val id: String,
    val cond: String,
    val entries: List<Any?>,
    val number: Int,
    val unknownFields: ByteString,
) {
    fun a(): ByteString = unknownFields

    companion object {
        @JvmField
        val ADAPTER: g8.i = ReplyAdapter(Reply::class.java)
    }
}
