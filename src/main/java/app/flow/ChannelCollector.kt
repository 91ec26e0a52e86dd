package app.flow

import channels.Channels
import channels.ProducerCoroutine

import coroutines.CoroutineContexts
import coroutines.CoroutineScope
import coroutines.CoroutineStart

import flows.ChannelFlow
import flows.FlowChannels
import flows.FlowCollector

// Starts a producer coroutine for the channel flow and emits everything it sends
// to the collector.
class ChannelCollector(
    private val flowCollector: FlowCollector,
    private val channelFlow: ChannelFlow,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A capacity of -3 is replaced by -2 before the channel is created. Every other capacity,
        // and the overflow policy, passes through unchanged.
        val capacity = if (channelFlow.capacity == -3) -2 else channelFlow.capacity
        val start = CoroutineStart.ATOMIC
        val producer = ProducerBody(channelFlow)
        val newContext = CoroutineContexts.newCoroutineContext(scope, channelFlow.context)
        val reference = Channels.create(capacity, channelFlow.onBufferOverflow, 4)
        val producerCoroutine = ProducerCoroutine(newContext, reference, true, true)
        // The producer is started before emitAll, so the collector already has a running sender to
        // receive from.
        producerCoroutine.start(start, producerCoroutine, producer)
        FlowChannels.emitAll(flowCollector, producerCoroutine, true)
    }
}
