package messages;

import app.message.Envelope;
import app.protocol.MessageBuilder;
import app.protocol.ProtocolMessage;

/** Builds an empty core message by builder index: 13 gives Envelope (id 2); other indexes give null. */
public final class MessageFilter implements MessageBuilder {
    public final int index;

    public MessageFilter(int index) {
        this.index = index;
    }

    @Override
    public ProtocolMessage build() {
        return index == 13 ? new Envelope() : null;
    }
}
