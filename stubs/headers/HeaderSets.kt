/* Stand-in for Ktor's header sets: headers whose values hold commas (dates), so each value is written on its own. */
package headers

object HeaderSets {
    val separateValueHeaders = setOf("Date", "Expires", "Last-Modified", "If-Modified-Since", "If-Unmodified-Since")
}
