/* Stand-in for kotlinx's ProducerCoroutine (private to kotlinx-coroutines, package channels): kotlinx's channel coroutine
   as a producer, the channel closing when the coroutine ends. */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package channels

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ChannelCoroutine
import kotlinx.coroutines.channels.ProducerScope

class ProducerCoroutine(context: CoroutineContext, channel: Channel<Any?>, initParentJob: Boolean, active: Boolean) :
    ChannelCoroutine<Any?>(context, channel, initParentJob, active), ProducerScope<Any?> {

    override fun onCompleted(value: Unit) {
        _channel.close()
    }

    override fun onCancelled(cause: Throwable, handled: Boolean) {
        _channel.close(cause)
    }
}
