/* Stand-in for Ktor's StringValuesBuilder: names with their values, in order. */
package values

class ValuesBuilder {
    val values = LinkedHashMap<String, MutableList<String>>()

    fun appendAll(name: String, values: Iterable<String>) {
        this.values.getOrPut(name) { ArrayList() }.addAll(values)
    }
}
