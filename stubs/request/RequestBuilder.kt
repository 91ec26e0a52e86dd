/* Stand-in for Ktor's HttpRequestBuilder: the request's headers. */
package request

import values.ValuesBuilder

class RequestBuilder {
    val headers = ValuesBuilder()
}
