package app.flow

import kotlin.coroutines.CoroutineContext

// Counts the elements of a coroutine context when folded over it.
object SizeCounter : (Int, CoroutineContext.Element) -> Int {
    /**
     * The element is ignored, so folding from 0 gives the number of context elements.
     */
    override fun invoke(count: Int, element: CoroutineContext.Element): Int = count + 1
}
