package app.transport;

import app.session.Envelope;
import app.session.MessageChannel;

/** Sends protocol messages to the server over the session connection. */
public final class TransportImpl {
    public final MessageChannel channel;

    public TransportImpl(MessageChannel channel) {
        this.channel = channel;
    }

    /** Sends the message when connected; says whether it went out (while offline it is dropped). */
    public Boolean send(Object message) {
        if (!channel.isConnected()) {
            return Boolean.FALSE;
        }
        channel.send(new Envelope(message));
        return Boolean.TRUE;
    }
}
