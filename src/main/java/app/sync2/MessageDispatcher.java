/*
 * Routes one received protocol message by its id, acting as a supplier whose get returns the
 * Completable for that message. Envelopes are acknowledged and queued as ActionSteps, and acks are
 * published on the handler's acknowledged-id stream. Pings are answered with a pong, and pongs
 * become a PingAction carrying round-trip time and server offset. Other messages are queued on the
 * loop as MessageActions. Acks and pongs go out only through the handler's current connection, so
 * they are dropped when none is attached.
 */
package app.sync2;

import app.message.AckMessage;
import app.message.Envelope;
import app.message.Ping;
import app.message.Pong;
import app.order4.EventFactory;
import app.transport.SocketConnection;
import java.util.List;
import java.util.function.Supplier;
import app.protocol.ProtocolMessage;

public final class MessageDispatcher implements z50.k {
    public final ConnectionHandler handler;
    public final ProtocolMessage message;
    public final SocketConnection connection;
    /**
     * Wall-clock milliseconds taken from TimestampedMessage; it serves as the pong time and in
     * round-trip arithmetic.
     */
    public final long receivedAt;

    public MessageDispatcher(ConnectionHandler handler, ProtocolMessage message, SocketConnection connection, long receivedAt) {
        this.handler = handler;
        this.message = message;
        this.connection = connection;
        this.receivedAt = receivedAt;
    }

    @Override
    public final Object get() {
        ConnectionHandler handler = this.handler;
        ProtocolMessage message = this.message;
        SocketConnection connection = this.connection;

        // A null message is only logged as a warning and not raised as an error.
        if (message == null) {
            handler.logger.warn("A null message is received from connection "
                    + connection);

            return com.bumptech.glide.d_2.n(f60.k.a);
        }
        // An uninitialized message is not routed; an Exception describing it is wrapped into the
        // returned Completable instead.
        if (!message.isInitialized()) {
            Exception e = new Exception(
                    "Not initialized message received from connection "
                            + connection + ": " + message
            );
            return com.bumptech.glide.d_2.n(new completables.ActionCompletable(e, 1));
        }

        long receivedAt = this.receivedAt;

        // Ids 2, 3, 4, 6 and 7 have their own branches, and any other id takes the default branch,
        // even though default appears before case 4.
        switch (message.getId()) {
            case 2: {
                Envelope envelope = (Envelope) message;
                final List messages = envelope.messages;

                if (messages != null) {
                    // The ack number is the envelope id plus the message count minus one:
                    // envelopeId 100 with 3 messages acks 102, and an empty list gives 99.
                    long id = envelope.envelopeId + messages.size() - 1;
                    AckMessage ack = new AckMessage();
                    ack.ackNumber = id;
                    // The ack goes to whichever connection is attached now, which may differ from
                    // the one the envelope came on. If none is attached, the ack is dropped but
                    // the envelope is still queued.
                    SocketConnection currentConnection = handler.currentConnection.get();
                    if (currentConnection != null) {
                        currentConnection.send(ack);
                    }
                    // Kind-1 ActionStep: the envelope is the target and the source connection is
                    // stored in the description slot.
                    handler.loop.submit(
                            new ActionStep(1,
                                    envelope,
                                    connection)
                    );
                } else {
                    handler.logger.warn("Null messages are received in the envelope: " +
                            envelope + " from connection " + connection);
                }

                return com.bumptech.glide.d_2.n(f60.k.a);
            }
            case 3: {
                // Ack numbers are only published here; nothing in this method matches them against
                // sent envelopes.
                handler.acknowledgedIds.onNext(((AckMessage) message).ackNumber);
                return com.bumptech.glide.d_2.n(f60.k.a);
            }
            case 7: {
                Pong response = (Pong) message;
                long sentAt = response.pingTime;
                // sync is the server time minus the send time, and rtt is local receipt minus the
                // send time: pingTime 1000, server time 1040 and receipt at 1100 give sync 40 and
                // rtt 100.
                long sync = response.time - sentAt;
                long rtt = receivedAt - sentAt;
                // A negative rtt means receipt is earlier than the recorded send time; such a pong
                // is logged at info level and dropped.
                if (rtt >= 0) {
                    return handler.send(
                            new PingAction(
                                    rtt,
                                    sync),
                            new EventFactory(7));
                } else {
                    Long sent = response.pingTime;
                    Long serverAt = response.time;
                    long rcvdAt = receivedAt;

                    handler.logger.info(
                            "Received ping is ignored cause it is less 0: " +
                                    "ping sent at=" + sent + ", " +
                                    "pong received at=" + rcvdAt + ", " +
                                    "server time=" + serverAt
                    );
                    return com.bumptech.glide.d_2.n(f60.k.a);
                }
            }
            case 6:
                Ping ping = (Ping) message;
                Long pingTime = ping.time;
                // The pong echoes the ping's time and stamps it with this side's receipt time, not
                // the time it is sent.
                Long pongTime = receivedAt;

                Pong pong = new Pong();
                pong.pingTime = pingTime;
                pong.time = pongTime;
                // Sent on the currently attached connection and dropped if none is attached.
                SocketConnection socketConnection = handler.currentConnection.get();
                if (socketConnection != null) {
                    socketConnection.send(pong);
                }
                return com.bumptech.glide.d_2.n(f60.k.a);
            // Messages without their own branch go to the context's handleMessage through a kind-1
            // MessageAction queued on the loop.
            default: {
                ProtocolMessage pMsg = message;
                MessageAction action = new MessageAction(
                        pMsg,
                        1);

                Supplier description = new MessageDescription(
                        pMsg,
                        1);
                handler.loop.submit(
                        new ActionStep(
                                0,
                                action,
                                description));
                return com.bumptech.glide.d_2.n(f60.k.a);
            }
            // Id 4 is treated as a ResponseMessage: MessageAction kind 0 unwraps it, and its cast
            // fails if the message is another type.
            case 4:
                ProtocolMessage pMsg = message;
                MessageAction action = new MessageAction(
                        pMsg,
                        0);

                Supplier description = new MessageDescription(
                        pMsg,
                        0);

                handler.loop.submit(
                        new ActionStep(0,
                                action,
                                description)
                );
                return com.bumptech.glide.d_2.n(f60.k.a);
        }
    }
}
