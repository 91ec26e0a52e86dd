package app.flow

// Shared instance of the emit reference.
object EmitReferenceHolder {
    @JvmField
    val EMIT_REFERENCE = EmitReference
}
