package app.proto

import okio.ByteString

/** Protobuf message: a repeated Item (1); the list holds Items. */
data class Items(val items: List<Any?>, val unknownFields: ByteString) {
    fun a(): ByteString = unknownFields

    companion object {
        @JvmField
        val ADAPTER: g8.i = ItemsAdapter(Items::class.java)
    }
}
