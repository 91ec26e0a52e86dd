/*
 * Steps a char progression by step, tracking values as Int codes. The last element is returned
 * once by clearing hasNext, and any later next() throws.
 */
package ranges

class CharProgressionIterator(first: Char, last: Char, val step: Int) : Iterator<Char> {
    val finalElement = last.toInt()
    var hasNext: Boolean = if (step > 0) first <= last else first >= last
    /**
     * An empty progression starts at finalElement with hasNext false, so the first next() throws.
     */
    var nextValue = if (hasNext) first.toInt() else finalElement

    override fun hasNext(): Boolean = hasNext

    override fun next(): Char {
        val value = nextValue
        if (value == finalElement) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        }
        else {
            nextValue += step
        }
        return value.toChar()
    }
}
