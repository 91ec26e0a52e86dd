package app.flow

import channels.ProducerScope

import flows.ChannelFlow

// Runs the channel flow's block inside the producer coroutine.
class ProducerBody(
    private val channelFlow: ChannelFlow,
) : suspend (ProducerScope) -> Unit {
    override suspend fun invoke(scope: ProducerScope) {
        // The block sends its elements through the producer scope it receives.
        channelFlow.block(scope)
    }
}
