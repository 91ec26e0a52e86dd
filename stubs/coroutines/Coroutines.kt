/* Stand-in for the renamed kotlinx.coroutines core (package coroutines): hands on to real kotlinx-coroutines. */
package coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.newCoroutineContext

typealias CoroutineScope = kotlinx.coroutines.CoroutineScope
typealias CoroutineStart = kotlinx.coroutines.CoroutineStart
typealias Job = kotlinx.coroutines.Job

object JobKey {
    @JvmField
    val KEY: CoroutineContext.Key<Job> = kotlinx.coroutines.Job
}

object CoroutineContexts {
    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    fun newCoroutineContext(scope: CoroutineScope, context: CoroutineContext): CoroutineContext =
        scope.newCoroutineContext(context)
}
