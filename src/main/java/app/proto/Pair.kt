package app.proto

import okio.ByteString

/** Protobuf message: key (1), value (2) and the repeated strings entries (3) and tags (4). */
data class Pair(
    val key: String,
    val value: String,
    val entries: List<Any?>,
    val tags: List<Any?>,
    val unknownFields: ByteString,
) {
    fun a(): ByteString = unknownFields

    companion object {
        @JvmField
        val ADAPTER: g8.i = PairAdapter(Pair::class.java)
    }
}
