package messages;

import app.message.ResponseMessage;
import app.message.TimePUID;
import app.protocol.MessageBuilder;
import app.protocol.ProtocolMessage;

/**
 * Builds an empty core message by builder index: 18 gives ResponseMessage (id 4), 25 gives
 * TimePUID (id 8); other indexes give null.
 */
public final class MessageKind implements MessageBuilder {
    public final int index;

    public MessageKind(int index) {
        this.index = index;
    }

    @Override
    public ProtocolMessage build() {
        switch (index) {
            case 18: return new ResponseMessage();
            case 25: return new TimePUID();
            default: return null;
        }
    }
}
