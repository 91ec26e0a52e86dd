/*
 * Serves as one callback for several folds and header walks, choosing its body by kind and casting
 * receiver to match. Kind 0 compares a coroutine context element with the collector's collect
 * context. Kind 1 writes headers through a HeaderWriter. Kind 2 appends headers to a request
 * builder, and any other kind appends them to a values builder. A receiver or argument of the
 * wrong type fails with ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow

import engine.HeaderWriter

import headers.HeaderSets

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine

import request.RequestBuilder

import values.ValuesBuilder

// Two-argument function whose body is chosen by kind: kind 0 checks a context element
// against the collector's context, the others pass header names and values on.
class KeyedFunction(
    val receiver: Any?,
    val kind: Int,
) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                val count = (p1 as Number).toInt()
                val element = p2 as CoroutineContext.Element
                val elementKey = element.key
                val contextElement = (receiver as SafeCollector<*>).collectContext[elementKey]
                // The Job is matched by ancestry rather than identity, so an emission from inside
                // nested ScopeCoroutines of the expected job still passes.
                if (elementKey === Job) {
                    val expectedJob = contextElement as Job?
                    var parent = element as Job?
                    // Walk up through scope coroutines until the expected job is reached
                    while (true) {
                        if (parent == null) break
                        if (parent === expectedJob || parent !is ScopeCoroutine<*>) break
                        parent = parent.parent
                    }
                    // Reached when the walk stopped on another job, or ran out at null while a job
                    // was expected, and error then throws IllegalStateException.
                    if (parent !== expectedJob) {
                        error(
                            "Flow invariant is violated:\n" +
                                "\t\tEmission from another coroutine is detected.\n" +
                                "\t\tChild of $parent, expected child of $expectedJob.\n" +
                                "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" +
                                "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                        )
                    }
                    // A Job adds to the count only when the collect context also holds one.
                    return if (expectedJob != null) count + 1 else count
                }
                // Int.MIN_VALUE marks a mismatch. For example, a mismatch on the second of three
                // elements gives Int.MIN_VALUE + 1, which never equals a real count such as 3.
                if (element !== contextElement) Int.MIN_VALUE else count + 1
            }
            1 -> {
                val key = p1 as String
                val values = p2 as List<String>
                if (key == "Content-Length" || key == "Content-Type") {
                    return Unit
                }
                // Headers in this set get one writer call per value, and others get one call with
                // the values joined, e.g. ["a", "b"] becomes "a,b".
                if (HeaderSets.separateValueHeaders.contains(key)) {
                    val sink = receiver as HeaderWriter
                    for (value in values) sink.invoke(key, value)
                } else {
                    (receiver as HeaderWriter).invoke(key, values.joinToString(","))
                }
                Unit
            }
            2 -> {
                val key = p1 as String
                val values = p2 as List<String>
                (receiver as RequestBuilder).headers.appendAll(key, values)
                Unit
            }
            else -> {
                val key = p1 as String
                val values = p2 as List<String>
                (receiver as ValuesBuilder).appendAll(key, values)
                Unit
            }
        }
    }
}
