package ranges

/** The chars from first to last, one step at a time. */
open class CharProgression(val first: Char, val last: Char) : Iterable<Char> {
    override fun iterator(): Iterator<Char> = CharProgressionIterator(first, last, 1)
}
