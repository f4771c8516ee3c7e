/*
 * Runs one of three actions chosen by kind, and casts the four untyped arguments to the types that
 * branch needs. Kind 0 stores a location key and its routes in a ring buffer of 20 slots. Kind 1
 * either sets a flag or completes a dispatcher, depending on two atomic flags. Any other kind
 * builds an OkHttp RealWebSocket for an endpoint and connects it. The arguments must be in the
 * order the chosen kind expects, or a cast throws ClassCastException.
 */
package app.tasks3

import functions.Action as TaskAction
import app.message.Point2
import app.transport.SocketConnection
import app.util3.MapEntry
import cache.CacheLoader
import coresync.CoreSyncListener
import coresync.DelayedAction
import coresync.SocketWrapper
import app.endpoint.Endpoint
import java.util.Collections
import java.util.Random
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.collections.d0_2
import listeners.EventListenerAdapter
import network.NetworkRequest2 as NetworkRequest
import okhttp3.EventListener
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.internal.concurrent.TaskRunner
import okhttp3.internal.connection.RealCall
import okhttp3.internal.ws.RealWebSocket
import subjects.Dispatcher
import requests.RequestMapper

class DelegatingRunnable(
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?,
    val fourthArg: Any?,
    val kind: Int
) : TaskAction {
    override fun run() {
        when (kind) {
            0 -> {
                // Append to a ring buffer of 20 entries
                val state = firstArg as ThrottleState
                val point = secondArg as Point2
                val accuracy = thirdArg as Float
                val routes = fourthArg as List<*>
                val primary = state.primaryHolder
                val key = LocationKey(point, accuracy)
                val arr = primary.data as Array<MapEntry?>
                val count = primary.count
                arr[count] = MapEntry(key, routes)
                // count is the next slot to write. With count 19, the entry goes to index 19 and
                // count wraps to 0, so the next write overwrites the oldest entry.
                primary.count = (count + 1) % 20
            }
            1 -> {
                val waiting = firstArg as AtomicBoolean
                val hasExhausted = secondArg as AtomicBoolean
                val called = thirdArg as AtomicBoolean
                val dispatcher = fourthArg as Dispatcher
                // called is set only when waiting is false and hasExhausted is true. In every
                // other case onComplete runs at once.
                if (!waiting.get() && hasExhausted.get()) {
                    called.set(true)
                } else {
                    dispatcher.onComplete()
                }
            }
            else -> {
                val endpoint = firstArg as Endpoint
                val callback = secondArg as CacheLoader
                val requestMethod = thirdArg as SocketConnection
                val expectedOkHttpClient = fourthArg as OkHttpClient?

                val rawRequest: NetworkRequest = endpoint.networkRequest
                val webSocketRequest = RequestMapper.toRequest(rawRequest)

                val loader = callback.coreSyncScheduler
                val coreSyncListener = CoreSyncListener(loader)

                // The ping interval and compression threshold come from the client. When the
                // client is null they fall back to 0 and to RealWebSocket's default.
                val realWebSocket = RealWebSocket(TaskRunner.INSTANCE, webSocketRequest, coreSyncListener, Random(), expectedOkHttpClient?.pingIntervalMillis?.toLong() ?: 0L, null, expectedOkHttpClient?.minWebSocketMessageToCompress ?: RealWebSocket.DEFAULT_MINIMUM_DEFLATE_SIZE)

                val socketWrapper = SocketWrapper(realWebSocket, requestMethod)
                // The listener and the wrapper refer to each other, and the socket is set before
                // the delayed action is posted.
                coreSyncListener.socket = socketWrapper
                coreSyncListener.post(DelayedAction(coreSyncListener, 3))

                // A null client throws NullPointerException here, after the socket and listener
                // are already built.
                expectedOkHttpClient!!

                // Connects with a copy of the client limited to HTTP/1.1, with the handshake headers;
                // a caller-supplied Sec-WebSocket-Extensions header fails the socket instead.
                realWebSocket.connect(expectedOkHttpClient)
                return
            }
        }
    }
}
