/* Stand-in for Ktor's ContentType: a media type such as application/octet-stream. */
package http

class ContentType(val contentType: String, val contentSubtype: String) {
    override fun toString() = "$contentType/$contentSubtype"

    companion object
}
