/*
 * Holds shared zero-length arrays and binary searches over the first size elements of sorted int
 * and long arrays. The range [0, size) must be sorted in ascending order. A hit returns the index
 * of one matching element. A miss returns the bitwise complement of the insertion point, so
 * callers can test the result's sign.
 */
package collections

object ArrayUtils {
    val EMPTY_INTS = IntArray(0)

    val EMPTY_LONGS = LongArray(0)

    val EMPTY_OBJECTS = arrayOfNulls<Any>(0)

    fun binarySearchInts(array: IntArray, size: Int, value: Int): Int {
        var lo = 0
        var hi = size - 1

        while (lo <= hi) {
            // The unsigned shift halves the sum correctly even when lo + hi overflows Int.
            val mid = (lo + hi).ushr(1)
            val midVal = array[mid]

            if (midVal < value) {
                lo = mid + 1
            } else if (midVal > value) {
                hi = mid - 1
            } else {
                return mid // value found
            }
        }
        // For example, searching for 5 in [1, 3, 7] ends with lo = 2, so the result is -3, and
        // ~(-3) gives back 2.
        return lo.inv() // value not present
    }

    fun binarySearchLongs(array: LongArray, size: Int, value: Long): Int {
        var lo = 0
        var hi = size - 1

        while (lo <= hi) {
            val mid = (lo + hi).ushr(1)
            val midVal = array[mid]

            if (midVal < value) {
                lo = mid + 1
            } else if (midVal > value) {
                hi = mid - 1
            } else {
                return mid // value found
            }
        }
        return lo.inv() // value not present
    }
}
