/*
 * Wraps the Socket of one connection attempt. Outgoing ProtocolMessages pass through a Transformer
 * and are written by send, while incoming binary and text messages go to the current
 * ConnectionHandler under this object's lock. replaceHandler swaps that handler and attaches or
 * detaches it according to state. The socket's disconnect and close callbacks update this object
 * and report to the owning ManagedConnection, which closes the attempt. lastActivity, verified and
 * keepIdle are read by the owner's idle check, and logMessage writes a traffic line for each
 * message sent or handled.
 */
package app.transport;

import androidx.fragment.app.TaggedException;

import app.dispatch6.DelegatingAdapter;
import app.util.Strings;
import app.fare2.RideUtils;
import app.sync2.ConnectionHandler;
import java.io.OutputStream;
import app.loglevel.LogLevel;
import logging.Logger2;
import app.message.Envelope;
import app.message.ResponseMessage;
import app.message.WrappedMessage;
import app.misc.HitSettingsHandler;
import app.order4.EventFactory;
import app.network.ApiClient;
import app.protocol.ProtocolMessage;
import app.protocol.RequiredFieldException;
import sampling.Transformer;
import app.socket.EnvelopeLogEvent;
import app.socket.Socket;
import app.socket.SocketLogEvent;
import app.supply.HandlerSupplier;
import app.format.TextUtils;
import app.transform.DefaultTransformer;
import app.util3.CollectionUtils;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

public final class SocketConnection {
    public Logger2 logger = Logger2.getLogger(SocketConnection.class);
    public final ApiClient apiClient;
    public final String name;
    /**
     * Null until ManagedConnection installs the pool's handler after verification; while it is
     * null, incoming messages are dropped.
     */
    public ConnectionHandler handler = null;
    public Socket socket;
    // 2 while connected, 3 after the socket was disconnected
    public int state = 3;
    /**
     * Cleared by touch. While set, the owner's idle check measures from the current time, so
     * idleness is counted from lastActivity only after touch.
     */
    public boolean verified = false;
    public final Transformer transformer;
    public long lastActivity = 0;
    /**
     * When set, the owner keeps an idle connection open after its keep-alive ping instead of
     * closing it.
     */
    public boolean keepIdle = false;
    /**
     * Set by the first close call, so later calls do nothing and missing-handler errors are no
     * longer logged.
     */
    public boolean closing = false;
    public final ManagedConnection owner;

    public SocketConnection(ManagedConnection managedConnection, ApiClient presenter, String name, HitSettingsHandler hitSettingsHandler) {
        this.owner = managedConnection;
        this.apiClient = presenter;
        this.name = name;
        // Without sampling settings from the owner, messages pass through a DefaultTransformer.
        this.transformer = hitSettingsHandler == null ? new DefaultTransformer(29) : hitSettingsHandler;
        this.lastActivity = System.currentTimeMillis();
    }

    /**
     * Only asks the socket to close; the socket field stays set until onClosed2 receives the
     * matching callback and clears it.
     */
    public final void close() {
        if (!this.closing) {
            this.closing = true;
            Socket socket = this.socket;
            this.logger.debug("Closing connection with " + getName());
            if (socket != null) {
                socket.close();
            } else {
                this.logger.warn("No socket to close");
            }
        }
    }

    public final String getName() {
        return this.socket != null ? this.name : TextUtils.orDefault(this.name, "[Closed]");
    }

    /**
     * Picks the log line by message id. Envelopes are expanded per item, but only when this.logger
     * has INFO enabled, whatever targetLogger allows. Id 2010 is unwrapped and logged recursively
     * through its inner message, responses go to logResponse, some ids log at TRACE, and a null
     * message logs a warning.
     */
    public final void logMessage(Logger2 targetLogger, String direction, ProtocolMessage message) {
        String peerName = getName();
        LogLevel logLevel = LogLevel.WARNING;
        if (message == null) {
            targetLogger.logAt(logLevel, null, "{} {} {} null", new Object[]{direction, peerName, direction});
            return;
        }
        int id = message.getId();
        if (id == 2) {
            // Envelopes carry several messages; each one is logged with its sequence number.
            Envelope messageEnvelope = (Envelope) message;
            if (this.logger.isEnabled(LogLevel.INFO)) {
                String kind = messageEnvelope.request ? "req" : "msg";
                long envelopeId = messageEnvelope.envelopeId;
                List messages = messageEnvelope.messages;
                for (Object element : messages == null ? Collections.EMPTY_LIST : messages) {
                    ProtocolMessage item = (ProtocolMessage) element;
                    if (item == null) {
                        this.logger.logAt(logLevel, null, "{} {} {} env#{}-{}: <NULL MESSAGE>", new Object[]{direction, peerName, direction, Long.valueOf(envelopeId), kind});
                    } else {
                        int itemId = item.getId();
                        if (itemId == 4) {
                            logResponse((ResponseMessage) item, direction, peerName);
                        } else if (itemId == 31 || itemId == 32) {
                            this.logger.logEventAt(LogLevel.TRACE, null, new EnvelopeLogEvent(direction, peerName, envelopeId, kind, item, 0));
                        } else {
                            this.logger.logEvent(new EnvelopeLogEvent(direction, peerName, envelopeId, kind, item, 1));
                        }
                    }
                    // Each item, null ones included, takes the next sequence number: an envelope
                    // with id 10 and three items logs env#10, env#11 and env#12.
                    envelopeId++;
                }
            }
        } else if (id == 3 || id == 6 || id == 7 || id == 30) {
            targetLogger.logEventAt(LogLevel.TRACE, null, new SocketLogEvent(direction, peerName, message, 0));
        } else if (id == 4) {
            logResponse((ResponseMessage) message, direction, peerName);
        } else if (id == 129) {
            targetLogger.logEvent(new SocketLogEvent(direction, peerName, message, 1));
        } else if (id != 2010) {
            targetLogger.logEvent(new SocketLogEvent(direction, peerName, message, 2));
        } else {
            logMessage(targetLogger, direction, ((WrappedMessage) message).inner);
        }
    }

    /**
     * A response without a payload logs a warning with its request id instead of the message.
     */
    public final void logResponse(ResponseMessage responseMessage, String direction, String peerName) {
        if (responseMessage.payload != null) {
            this.logger.logEvent(new SocketLogEvent(direction, peerName, responseMessage, 3));
        } else if (responseMessage.payload == null) {
            this.logger.logAt(LogLevel.WARNING, null, "{} {} {} res#{}: <NULL MESSAGE>", new Object[]{direction, peerName, direction, responseMessage.requestId});
        }
    }

    /**
     * Synchronized with replaceHandler, so a handler swap cannot happen in the middle of a
     * dispatch. With no handler the message is dropped, and an error is logged only if close has
     * not been called. Handler failures are logged and rethrown wrapped in a RuntimeException.
     */
    public final synchronized void handleBinary(ProtocolMessage protocolMessage) {
        if (this.handler == null) {
            if (!this.closing) {
                this.logger.error(new IllegalStateException("No connectionHandler to handle received binary message: " + String.valueOf(protocolMessage)));
            }
        } else {
            logMessage(this.logger, "<--", protocolMessage);
            try {
                this.handler.onMessage(this, protocolMessage);
            } catch (Throwable e) {
                RuntimeException runtimeException = new RuntimeException("Error while handling message: " + String.valueOf(protocolMessage), e);
                this.logger.error(runtimeException);
                throw runtimeException;
            }
        }
    }

    /**
     * Follows the same rules as handleBinary, for text frames.
     */
    public final synchronized void handleText(String text) {
        if (this.handler == null) {
            if (!this.closing) {
                this.logger.error(new IllegalStateException("No connectionHandler to handle received text message: ".concat(text)));
            }
        } else {
            this.logger.debug("<-- " + getName() + " <--: '" + text + "'");
            try {
                this.handler.onText(text, this);
            } catch (Throwable e) {
                RuntimeException runtimeException = new RuntimeException("Error while handling message: ".concat(text), e);
                this.logger.error(runtimeException);
                throw runtimeException;
            }
        }
    }

    /**
     * Accepts only the callback for the current socket in state 3 or 1, and throws
     * IllegalStateException otherwise. Clearing the socket first makes getName report the closed
     * form and makes send refuse. The owner closes the attempt only if this is still its
     * connection.
     */
    public final void onClosed2(Socket socket) {
        Socket current = this.socket;
        if (current == null || current != socket || (this.state != 3 && this.state != 1)) {
            IllegalStateException illegalStateException = new IllegalStateException(Strings.concat("Wrong call onClosed(", String.valueOf(socket), "), currentSocket=", String.valueOf(this.socket), " currentState=", RideUtils.stateName(this.state)));
            this.logger.error(illegalStateException);
            throw illegalStateException;
        }
        this.socket = null;
        ManagedConnection managedConnection = this.owner;
        if (managedConnection != null && managedConnection.isCurrent("onClosed", this)) {
            managedConnection.close();
        }
    }

    /**
     * Requires the current socket in state 2. The state change and the handler detach happen under
     * this object's lock, the same lock held by message handling and replaceHandler; the owner is
     * notified after that lock is released.
     */
    public final void onDisconnected2(Socket socket) {
        Socket current = this.socket;
        if (current == null || current != socket || this.state != 2) {
            IllegalStateException illegalStateException = new IllegalStateException(Strings.concat("Wrong socket call onDisconnected(", String.valueOf(socket), "), currentSocket=", String.valueOf(this.socket), " currentState=", RideUtils.stateName(this.state)));
            this.logger.error(illegalStateException);
            throw illegalStateException;
        }
        synchronized (this) {
            this.state = 3;
            if (this.handler != null) {
                this.handler.detach(this);
            }
        }
        ManagedConnection managedConnection = this.owner;
        if (managedConnection != null && managedConnection.isCurrent("onDisconnected", this)) {
            managedConnection.close();
        }
    }

    /**
     * Returns a HandlerSupplier wrapping the previous handler, or a fresh EventFactory(15) when
     * there was none. The previous handler is detached only if the socket is not disconnected. If
     * detach installs another handler through a reentrant call, that one is kept and the requested
     * handler is dropped. The new handler is attached only in state 2; passing null just removes
     * the current one, as stop does.
     */
    public final synchronized Supplier replaceHandler(ConnectionHandler connectionHandler) {
        ConnectionHandler previous = this.handler;
        Supplier result = new EventFactory(15);
        if (previous != null) {
            result = new HandlerSupplier(previous, 2);
            this.handler = null;
            if (this.state != 3) {
                previous.detach(this);
            }
            if (this.handler != null) {
                return result;
            }
        }
        this.handler = connectionHandler;
        if (connectionHandler != null && this.state == 2) {
            connectionHandler.attach(this);
        }
        return result;
    }

    /**
     * Marks the connection unverified and records now as its activity time, so the owner's idle
     * check counts from this moment.
     */
    public final void touch() {
        this.verified = false;
        this.lastActivity = System.currentTimeMillis();
    }

    /**
     * Sends only while connected with a socket, and returns false otherwise. It asks the socket
     * for an output stream on each call and closes it after flushing. An IOException is logged and
     * yields false. A RequiredFieldException becomes a TaggedException; like any other failure it
     * reaches the outer catch, which closes the stream before rethrowing.
     */
    public final boolean send(ProtocolMessage protocolMessage) {
        Socket socket = this.socket;
        if (this.state == 2 && socket != null) {
            OutputStream outputStream = socket.getOutputStream();
            try {
                try {
                    protocolMessage = this.transformer.transform(protocolMessage);
                    protocolMessage.writeTo(new DelegatingAdapter(outputStream, 12), true, null);
                    // Logs the transformed message, which is the one that was written.
                    logMessage(this.logger, "-->", protocolMessage);
                    outputStream.flush();
                    try {
                        outputStream.close();
                    } catch (Throwable e) {
                        this.logger.error(new RuntimeException("Exception happened on closing socket output stream.", e));
                    }
                    return true;
                } catch (RequiredFieldException e) {
                    throw new TaggedException(17, "Failed to serialize " + CollectionUtils.describe(protocolMessage) + " message: " + protocolMessage, e);
                } catch (IOException e) {
                    this.logger.error(new RuntimeException("An exception occurred on encoding and sending message to socket output stream.", e));
                    try {
                        outputStream.close();
                    } catch (Throwable closeError) {
                        this.logger.error(new RuntimeException("Exception happened on closing socket output stream.", closeError));
                    }
                    return false;
                }
            } catch (Throwable t) {
                try {
                    outputStream.close();
                } catch (Throwable e) {
                    this.logger.error(new RuntimeException("Exception happened on closing socket output stream.", e));
                }
                throw t;
            }
        }
        return false;
    }

    @Override
    public final String toString() {
        return getName();
    }
}
