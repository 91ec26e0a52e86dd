package app.flow

import flows.ChannelFlow

import kotlinx.coroutines.channels.ProducerScope

// Runs the channel flow's block inside the producer coroutine.
class ProducerBody(
    private val channelFlow: ChannelFlow,
) : suspend (ProducerScope<Any?>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<Any?>) {
        // The block sends its elements through the producer scope it receives.
        channelFlow.block(scope)
    }
}
