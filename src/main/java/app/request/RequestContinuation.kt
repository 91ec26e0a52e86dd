/*
 * Keeps the state of a suspended request call in mutable fields between resumptions. invokeSuspend
 * stores the resumed result, flags the label and calls RequestAdapter.c again, passing null for
 * every argument except this continuation. Any state that c needs must therefore come from these
 * fields.
 */
package app.request

import kotlin.coroutines.Continuation

class RequestContinuation(
    completion: Continuation<Any?>
) : fd.c_2(completion) {

    var adapter: RequestAdapter? = null
    var options: ClientOptions? = null
    var client: n9.d_2? = null
    var logger: d9.e_2? = null

    var firstRef: kotlin.jvm.internal.Ref.ObjectRef<*>? = null
    var secondRef: kotlin.jvm.internal.Ref.ObjectRef<*>? = null
    var sink: r9.e0_2? = null
    var tag: String? = null
    var thirdRef: kotlin.jvm.internal.Ref.ObjectRef<*>? = null
    var done: Boolean = false

    override fun invokeSuspend(result: Any?): Any? {
        // The result is stored before the call so that RequestAdapter.c can read it from this
        // object.
        this.result = result
        // The sign bit marks this continuation as being resumed.
        label = label or Integer.MIN_VALUE
        // Example: a label of 2 becomes 2 or 0x80000000, which is -2147483646, and the low bits
        // still hold 2.
        return RequestAdapter.c(
            null,
            null,
            null,
            null,
            this
        )
    }

    var result: Any? = null
    var label: Int = 0
}
