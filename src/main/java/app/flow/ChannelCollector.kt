/*
 * Bridges a channel flow to a collector. invoke builds a channel from the flow's capacity and
 * overflow policy, then starts a producer coroutine in the caller's scope, merged with the flow's
 * context. The producer runs the flow's block through ProducerBody and is then handed to emitAll,
 * so the collector receives everything the block sends.
 */
@file:OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)

package app.flow

import channels.ProducerCoroutine

import flows.ChannelFlow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.newCoroutineContext

// Starts a producer coroutine for the channel flow and emits everything it sends
// to the collector.
class ChannelCollector(
    private val flowCollector: FlowCollector<Any?>,
    private val channelFlow: ChannelFlow,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A capacity of -3 becomes -2 before the channel is built, and every other value passes
        // through unchanged.
        val capacity = if (channelFlow.capacity == -3) -2 else channelFlow.capacity
        // ATOMIC start means the producer body runs even if the scope is cancelled before it is
        // dispatched.
        val start = CoroutineStart.ATOMIC
        val producer = ProducerBody(channelFlow)
        val newContext = scope.newCoroutineContext(channelFlow.context)
        val reference = Channel<Any?>(capacity, channelFlow.onBufferOverflow)
        val producerCoroutine = ProducerCoroutine(newContext, reference, true, true)
        producerCoroutine.start(start, producerCoroutine, producer)
        // Suspends until the producer's channel is closed and drained.
        flowCollector.emitAll(producerCoroutine)
    }
}
