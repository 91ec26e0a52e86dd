/* Stand-in for Ktor's HttpHeaders: header names. */
package request

object HeaderNames {
    val all = listOf("Content-Length", "Content-Type")
}
