/* Stand-in for Kotlin's ContinuationImpl (obfuscated fd.c_2): a resumed suspend function runs invokeSuspend and hands its outcome to completion. */
package fd

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

abstract class c_2(val completion: Continuation<Any?>) : Continuation<Any?> {
    override val context get() = completion.context

    abstract fun invokeSuspend(result: Any?): Any?

    override fun resumeWith(result: Result<Any?>) {
        val outcome = runCatching { invokeSuspend(result.getOrThrow()) }
        if (outcome.getOrNull() !== COROUTINE_SUSPENDED) completion.resumeWith(outcome)
    }
}
