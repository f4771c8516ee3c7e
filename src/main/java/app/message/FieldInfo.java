package app.message;

import app.protocol.MessageBuilder;
import app.protocol.ProtocolMessage;

/**
 * Builds an empty core message from a builder index (not its message id), for MessageRegistry:
 * 0 PUIDList (41), 1 PartyLocationNotification (31), 6 Ping (6), 11 Pong (7), 16 ReconnectEvent
 * (129), 19 ServerError (128), 20 SessionReadyMessage (135), 21 StringDoubleEntry (1147),
 * 22 StringEntry (764), 23 StringEntryCollection (166), 24 Time (50), 26 EmptyProto (0).
 * Other indexes give null.
 */
public final class FieldInfo implements MessageBuilder {
    public final int index;

    public FieldInfo(int index) {
        this.index = index;
    }

    @Override
    public ProtocolMessage build() {
        switch (index) {
            case 0: return new PUIDList();
            case 1: return new PartyLocationNotification();
            case 6: return new Ping();
            case 11: return new Pong();
            case 16: return new ReconnectEvent();
            case 19: return new ServerError();
            case 20: return new SessionReadyMessage();
            case 21: return new StringDoubleEntry();
            case 22: return new StringEntry();
            case 23: return new StringEntryCollection();
            case 24: return new Time();
            case 26: return new EmptyProto();
            default: return null;
        }
    }
}
