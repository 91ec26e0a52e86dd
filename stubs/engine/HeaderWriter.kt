/* Stand-in for the Ktor engine's header callback: receives one header name and value. */
package engine

fun interface HeaderWriter {
    operator fun invoke(name: String, value: String)
}
