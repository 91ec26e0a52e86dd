/* Stand-in for Ktor's ContentType.Application constants: the type of content that names none. */
package http

object ContentTypes {
    @JvmField
    val DEFAULT = ContentType("application", "octet-stream")
}
