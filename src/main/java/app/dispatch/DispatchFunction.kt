/*
 * Runs one action picked by kind on the receiver fixed at construction and returns that action's
 * result. Most kinds cast the receiver to the type shown in their branch and pass it to a method
 * named on a library class. A receiver of another type, or a null one, makes the cast fail before
 * anything runs. Since neither field changes, each call repeats the same action.
 */
package app.dispatch

import androidx.fragment.app.FragmentActivity

import buffers.BufferHolder

import com.onesignal.common.threading.ThreadUtilsKt
import com.onesignal.core.internal.device.impl.InstallIdService
import com.onesignal.debug.internal.crash.OneSignalCrashUploaderWrapper
import com.onesignal.debug.internal.logging.otel.android.OtelPlatformProvider
import com.onesignal.debug.internal.logging.otel.android.OtelPlatformProviderConfig
import com.onesignal.inAppMessages.internal.InAppMessagesManager
import com.onesignal.notifications.activities.NotificationOpenedActivityBase
import com.onesignal.user.internal.migrations.RecoverConfigPushSubscription
import com.onesignal.user.internal.operations.impl.executors.CustomEventOperationExecutor
import com.onesignal.user.internal.properties.PropertiesModel

import okhttp3.Handshake
import okhttp3.internal.connection.ConnectPlan
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.ws.RealWebSocket
import okhttp3.internal.ws.WebSocketWriter

import okio.Buffer
import okio.internal.ResourceFileSystem

import streams.BufferStream

// Zero-argument action whose body is chosen by kind.
class DispatchFunction(
    val receiver: Any?,
    val kind: Int,
) : () -> Any? {
    /**
     * The suppression covers the casts to function types, Lazy and Array, whose type arguments are
     * erased and not checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        0 -> {
            (receiver as FragmentActivity).reportFullyDrawn()
            // This kind always returns null instead of a result.
            null
        }
        1 -> {
            // This cast does not check the function's parameter or result types, so a mismatch
            // would show up later, not here.
            ThreadUtilsKt.b(receiver as (Any?) -> Any?)
        }
        2 -> {
            OneSignalCrashUploaderWrapper.a(receiver as OneSignalCrashUploaderWrapper)
        }
        3 -> {
            OtelPlatformProvider.e(receiver as OtelPlatformProviderConfig)
        }
        4 -> {
            InAppMessagesManager.c(receiver as InAppMessagesManager)
        }
        5 -> {
            NotificationOpenedActivityBase.a(receiver as NotificationOpenedActivityBase)
        }
        6 -> {
            RecoverConfigPushSubscription.a(receiver as RecoverConfigPushSubscription)
        }
        7 -> {
            CustomEventOperationExecutor.a(receiver as CustomEventOperationExecutor)
        }
        8 -> {
            PropertiesModel.b(receiver as PropertiesModel)
        }
        9 -> {
            // Reading value initializes the lazy buffer on first access. Every call wraps the
            // buffer in a new stream.
            BufferStream(((receiver as BufferHolder).lazyBuffer as Lazy<*>).value as Buffer)
        }
        10 -> {
            // Unlike kind 1, this kind needs the receiver to be a function that takes no
            // arguments.
            Handshake.a(receiver as () -> Any?)
        }
        11 -> {
            // Kind 11 passes a Handshake as the receiver, while kind 10 passes a function to
            // Handshake.
            ConnectPlan.b(receiver as Handshake)
        }
        12 -> {
            Http2Connection.l(receiver as Http2Connection)
        }
        13 -> {
            // Kinds 13 to 15 all call methods of RealWebSocket, but each casts the receiver to a
            // different type: the socket, its writer, or a Ref.ObjectRef.
            RealWebSocket.b(receiver as RealWebSocket)
        }
        14 -> {
            RealWebSocket.a(receiver as WebSocketWriter)
        }
        15 -> {
            RealWebSocket.c(receiver as kotlin.jvm.internal.Ref.ObjectRef<*>)
        }
        16 -> {
            ResourceFileSystem.c(receiver as ResourceFileSystem)
        }
        17 -> {
            InstallIdService.a(receiver as InstallIdService)
        }
        18 -> {
            // Kind 18 returns the receiver unchanged, so it acts as a constant supplier.
            receiver
        }
        else -> {
            // Negative kinds and kinds above 18 all land here and require the receiver to be an
            // array.
            (receiver as Array<Any?>).asList()
        }
    }
}
