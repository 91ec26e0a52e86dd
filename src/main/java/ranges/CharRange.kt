/*
 * Inclusive char range in which every empty range (first after last) equals every other one and
 * hashes to -1. Non-empty ranges compare and hash by both ends.
 */
package ranges

class CharRange(start: Char, endInclusive: Char) : CharProgression(start, endInclusive)  {
    override fun equals(other: Any?): Boolean =
            other is CharRange && (first > last && other.first > other.last ||
                    first == other.first && last == other.last)

    override fun hashCode(): Int =
            if (first > last) -1 else (31 * first.toInt() + last.toInt())

    override fun toString(): String = "$first..$last"

    companion object {
        init {
            // An empty range is built during class initialisation and not kept.
            CharRange(1.toChar(), 0.toChar())
        }
    }
}
