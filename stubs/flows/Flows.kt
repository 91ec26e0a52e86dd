/* Stand-in for kotlinx's channelFlow builder (ChannelFlowBuilder, private to kotlinx-coroutines): its block sends
   through a producer run with this context, capacity and overflow policy. */
package flows

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope

class ChannelFlow(
    val block: suspend (ProducerScope<Any?>) -> Unit,
    val context: CoroutineContext,
    val capacity: Int,
    val onBufferOverflow: BufferOverflow,
)
