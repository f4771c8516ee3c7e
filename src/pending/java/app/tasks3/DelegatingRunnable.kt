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
import okhttp3.internal.ws.`RealWebSocket$connect$1`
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
                // The array must hold at least 20 slots. When count is 19, slot 19 is written and
                // count wraps to 0, so the oldest entry is overwritten next.
                arr[count] = MapEntry(key, routes)
                primary.count = (count + 1) % 20
            }
            1 -> {
                val waiting = firstArg as AtomicBoolean
                val hasExhausted = secondArg as AtomicBoolean
                val called = thirdArg as AtomicBoolean
                val dispatcher = fourthArg as Dispatcher
                // The dispatcher completes unless waiting is false and hasExhausted is true. In
                // that case only the called flag is set.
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

                val realWebSocket = RealWebSocket(TaskRunner.i, webSocketRequest, coreSyncListener, Random())

                val socketWrapper = SocketWrapper(realWebSocket, requestMethod)
                // The socket is attached to the listener before the delayed action is posted.
                coreSyncListener.socket = socketWrapper
                coreSyncListener.post(DelayedAction(coreSyncListener, 3))

                // A null client throws here, after the delayed action has already been posted.
                expectedOkHttpClient!!

                // A caller-supplied Sec-WebSocket-Extensions header fails the socket and no call
                // is made, because the header is set below.
                val socketReq = webSocketRequest.a("Sec-WebSocket-Extensions")
                if (socketReq != null) {
                    realWebSocket.h(java.net.ProtocolException("Request header not permitted: 'Sec-WebSocket-Extensions'"), null)
                } else {
                    // Connect with a copy of the client that is limited to the web socket protocols
                    val client = OkHttpClient(OkHttpClient.Builder().apply {
                        this.a = expectedOkHttpClient.a
                        this.b = expectedOkHttpClient.b
                        d0_2.q(expectedOkHttpClient.c, this.c)
                        d0_2.q(expectedOkHttpClient.d, this.d)
                        this.e = expectedOkHttpClient.e
                        this.f = expectedOkHttpClient.f
                        this.g = expectedOkHttpClient.i
                        this.h = expectedOkHttpClient.v
                        this.i = expectedOkHttpClient.w
                        this.j = expectedOkHttpClient.X
                        this.k = expectedOkHttpClient.Y
                        this.l = expectedOkHttpClient.Z
                        this.m = expectedOkHttpClient.j0
                        this.n = expectedOkHttpClient.k0
                        this.o = expectedOkHttpClient.l0
                        this.p = expectedOkHttpClient.m0
                        this.q = expectedOkHttpClient.n0
                        this.r = expectedOkHttpClient.o0
                        this.s = expectedOkHttpClient.p0
                        this.t = expectedOkHttpClient.q0
                        this.u = expectedOkHttpClient.r0
                        this.v = expectedOkHttpClient.s0
                        this.w = expectedOkHttpClient.t0
                        this.x = expectedOkHttpClient.u0
                        this.y = expectedOkHttpClient.v0
                        this.z = expectedOkHttpClient.w0
                        this.A = expectedOkHttpClient.x0
                        // The copied client always gets its own event listener, not the caller's.
                        this.e = EventListenerAdapter(EventListener.a, 1)
                        // Protocol rules: either HTTP/1.1 or H2 prior knowledge alone is allowed,
                        // with no HTTP/1.0 and no null entries.
                        var list = RealWebSocket.u.toMutableList()
                        if (list.contains(Protocol.H2_PRIOR_KNOWLEDGE).not() && list.contains(Protocol.HTTP_1_1).not()) {
                            throw IllegalArgumentException(("protocols must contain h2_prior_knowledge or http/1.1: " + list).toString())
                        }
                        if (list.contains(Protocol.H2_PRIOR_KNOWLEDGE) && list.size > 1) {
                            throw IllegalArgumentException(("protocols containing h2_prior_knowledge cannot use other protocols: " + list).toString())
                        }
                        if (list.contains(Protocol.HTTP_1_0)) {
                            throw IllegalArgumentException(("protocols must not contain http/1.0: " + list).toString())
                        }
                        if (list.contains(null)) {
                            throw IllegalArgumentException("protocols must not contain null")
                        }
                        list.remove(Protocol.SPDY_3)
                        // A changed protocol list resets A.
                        if (list != this.s) {
                            this.A = null
                        }
                        this.s = Collections.unmodifiableList(list)
                    })

                    val request3 = webSocketRequest.b().apply {
                        // These are the WebSocket handshake headers, with protocol version 13 and
                        // the key taken from the socket.
                        b("Upgrade", "websocket")
                        b("Connection", "Upgrade")
                        b("Sec-WebSocket-Key", realWebSocket.d)
                        b("Sec-WebSocket-Version", "13")
                        b("Sec-WebSocket-Extensions", "permessage-deflate")
                    }.a()

                    // true marks this as a web socket call.
                    val call = RealCall(client, request3, true)
                    // The call is stored on the socket before it starts, so the socket can reach
                    // it while connecting.
                    realWebSocket.e = call
                    call.o(`RealWebSocket$connect$1`(realWebSocket, request3))
                }
                return
            }
        }
    }
}
