/*
 * Builds the log text for a MessageAction step on demand: kind 0 names response handling and any
 * other kind names message handling, each followed by the message.
 */
package app.sync2;

import java.util.function.Supplier;
import app.protocol.ProtocolMessage;

public final class MessageDescription implements Supplier {
    public final int kind;
    public final ProtocolMessage message;

    public MessageDescription(ProtocolMessage message, int kind) {
        this.kind = kind;
        this.message = message;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                // MessageDispatcher pairs this kind with the MessageAction of the same kind.
                return "onResponseReceivedCRx: "+this.message;
            default:
                return "onMessageReceivedCRx: "+this.message;
        }
    }
}
