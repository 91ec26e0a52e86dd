/* Stand-in for the renamed kotlinx.coroutines.channels (package channels): hands on to real kotlinx-coroutines. */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package channels

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ChannelCoroutine

typealias ProducerScope = kotlinx.coroutines.channels.ProducerScope<Any?>

object Channels {
    /** mask marks the arguments left at their defaults (4: no undelivered-element handler). */
    fun create(capacity: Int, onBufferOverflow: BufferOverflow, mask: Int): Channel<Any?> =
        Channel(capacity, onBufferOverflow)
}

/** kotlinx's channel coroutine as a producer: the channel closes when the coroutine ends. */
class ProducerCoroutine(context: CoroutineContext, channel: Channel<Any?>, initParentJob: Boolean, active: Boolean) :
    ChannelCoroutine<Any?>(context, channel, initParentJob, active), ProducerScope {

    override fun onCompleted(value: Unit) {
        _channel.close()
    }

    override fun onCancelled(cause: Throwable, handled: Boolean) {
        _channel.close(cause)
    }
}
