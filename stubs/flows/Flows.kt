/* Stand-in for the renamed kotlinx.coroutines.flow (package flows): hands on to real kotlinx-coroutines. */
package flows

import channels.ProducerScope
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.emitAll

typealias FlowCollector = kotlinx.coroutines.flow.FlowCollector<Any?>

/** A channelFlow: its block sends through a producer run with this context, capacity and overflow policy. */
class ChannelFlow(
    val block: suspend (ProducerScope) -> Unit,
    val context: CoroutineContext,
    val capacity: Int,
    val onBufferOverflow: BufferOverflow,
)

object FlowChannels {
    /** Emits everything the channel receives, then cancels it (consume is always true here). */
    suspend fun emitAll(collector: FlowCollector, channel: ReceiveChannel<Any?>, consume: Boolean) =
        collector.emitAll(channel)
}
