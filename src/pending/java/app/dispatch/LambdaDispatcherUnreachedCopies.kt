/*
 * Routes socket callbacks for a connection manager, chosen by an integer kind, with view and arg
 * cast to the types each kind expects. Kinds 17 and 18 take incoming text and binary data. Each
 * drops the data when the adapter is closed, reports activity to the watchdog, and checks that the
 * adapter is still the manager's current socket in state 2. It then hands the data to the manager,
 * restarts the manager on any failure, and always calls afterMessage. Kind 19 turns a socket error
 * into connect-failed or disconnect callbacks, and kind 20 runs an action, logging anything it
 * throws.
 */
package app.dispatch
import bytes.ByteBlock
import app.protocol.ProtocolMessage as Message
import app.protocol.MessageReader
import socket.SocketListener
import socket.SocketState
import states.ConnectionStates
import app.message.WrappedMessage
import java.io.ByteArrayInputStream


// Kind branches of LambdaDispatcher that no code constructs; kept verbatim, out of the build.
// (Kinds 17-20 are a socket manager's listener over a socket.SocketListener that no file holds.)
object LambdaDispatcherUnreachedCopies {
    // kind 17
            17 -> {
                val listener = view as SocketListener
                val text = arg as String
                val adapter = listener.socketAdapter
                // A closed adapter makes the whole branch a silent no-op that returns Unit.
                if (!adapter.isClosed) {
                    val manager = adapter.connection
                    // Activity is reported before the connection check, so even data that is about
                    // to be rejected counts as activity. With no watchdog set, nothing is
                    // reported.
                    manager.watchdog?.onActivity(manager)
                    val currentSocket = manager.currentSocket
                    // The socket check uses identity (!==), so data from a replaced socket is
                    // rejected even if it compares equal. For example, after a reconnect the old
                    // adapter is no longer currentSocket, so its late frames throw here.
                    if (currentSocket == null || currentSocket !== adapter || manager.state != 2) {
                        val error = IllegalStateException(
                            "Skipped text message cause socket is not connected, onDataReceived($adapter), " +
                                "currentSocket=${manager.currentSocket}, " +
                                "currentState=${ConnectionStates.describe(manager.state)}, text=$text"
                        )
                        manager.logger.error(error)
                        // The exception is thrown outside the try, so afterMessage is not called
                        // on this path and the caller receives the error.
                        throw error
                    }
                    try {
                        // The flag is set before handling, so it stays true even when handleText
                        // throws.
                        manager.hasReceivedData = true
                        manager.handleText(text)
                    } catch (e: Throwable) {
                        manager.logger.error(RuntimeException("Error while handling text message: $text.", e))
                        manager.restart()
                    } finally {
                        manager.afterMessage()
                    }
                }
                Unit
            }
    // kind 18
            18 -> {
                val listener = view as SocketListener
                val block = arg as ByteBlock
                val adapter = listener.socketAdapter
                if (!adapter.isClosed) {
                    val manager = adapter.connection
                    // The whole block is copied into an array and decoded from an in-memory
                    // stream.
                    val bytes = block.toBytes()
                    val stream = ByteArrayInputStream(bytes)
                    manager.watchdog?.onActivity(manager)
                    val factory = manager.messageFactory
                    var message: Message?
                    try {
                        // A missing factory throws inside the try, so it ends like any decoding
                        // failure: warn, restart, return.
                        if (factory == null) {
                            throw RuntimeException("WebSocket data is received from connection without MessageFactory specified.")
                        }
                        message = MessageReader(stream).read(factory)
                        // Id 2010 wraps the actual message.
                        if (message != null && message.id == 2010) {
                            // Only one layer is unwrapped. If the reader returned null, message
                            // stays null and is passed on as null.
                            message = (message as WrappedMessage).inner
                        }
                    } catch (e: Throwable) {
                        manager.logger.warn("Error while reading input stream for decoding.", e)
                        manager.restart()
                        // A failed decode returns before the socket check and without calling
                        // afterMessage.
                        return Unit
                    }
                    // Decoding happens before this check, so a frame from a stale socket is fully
                    // read and only then rejected.
                    val currentSocket = manager.currentSocket
                    if (currentSocket == null || currentSocket !== adapter || manager.state != 2) {
                        val error = IllegalStateException(
                            "Skipped binary message cause socket is not connected, onDataReceived($adapter), " +
                                "currentSocket=${manager.currentSocket}, " +
                                "currentState=${ConnectionStates.describe(manager.state)}, message=$message"
                        )
                        manager.logger.error(error)
                        throw error
                    }
                    try {
                        manager.hasReceivedData = true
                        manager.handleMessage(message)
                    } catch (e: Throwable) {
                        manager.logger.error(RuntimeException("Error while handling binary message: $message.", e))
                        manager.restart()
                    } finally {
                        manager.afterMessage()
                    }
                }
                Unit
            }
    // kind 19
            19 -> {
                val listener = view as SocketListener
                val error = arg as Exception
                val adapter = listener.socketAdapter
                val logger = adapter.logger
                logger.info("Error on connection: $error.")
                val manager = adapter.connection
                // Ordinal 1 reports connect-failed before disconnected, and ordinal 2 is only
                // logged. Any other ordinal throws before the state is reset.
                when (adapter.state.ordinal) {
                    0 -> manager.onDisconnected(adapter)
                    1 -> {
                        manager.onConnectFailed(adapter)
                        manager.onDisconnected(adapter)
                    }
                    2 -> logger.error(error)
                    else -> throw NoWhenBranchMatchedException()
                }
                // The state is reset after the callbacks, so they still see the adapter's previous
                // state.
                adapter.state = SocketState.DISCONNECTED
                Unit
            }
    // kind 20
            20 -> {
                // The roles are swapped here: view holds the action and arg holds the listener.
                val action = view as Function0<*>
                val listener = arg as SocketListener
                try {
                    action.invoke()
                } catch (e: Throwable) {
                    // The error is only logged, so the branch still returns Unit.
                    listener.logger.value.error(e)
                }
                Unit
            }
}
