/*
 * Builds a log description of an envelope on demand, including its id and whether a reply is
 * required. Kind 0 labels the text as a response; any other kind labels it as a message.
 */
package app.sync2;

import java.util.function.Supplier;
import app.protocol.ProtocolMessage;

public final class EnvelopeDescription implements Supplier {
    public final int kind;
    public final ProtocolMessage message;
    public final long envelopeId;
    public final boolean replyRequired;

    /**
     * The constructor takes the message, id and reply flag first and the kind last, unlike the
     * field order.
     */
    public EnvelopeDescription(ProtocolMessage message,
                               long envelopeId,
                               boolean replyRequired,
                               int kind) {
        this.kind = kind;
        this.message = message;
        this.envelopeId = envelopeId;
        this.replyRequired = replyRequired;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                // For example, kind 0 with envelopeId 12 and replyRequired false gives "Envelope
                // response: <message> envelopeId=12 replyRequired=false".
                return "Envelope response: " + this.message
                        + " envelopeId=" + this.envelopeId
                        + " replyRequired=" + this.replyRequired;
            default:
                return "Envelope message: " + this.message
                        + " envelopeId=" + this.envelopeId
                        + " replyRequired=" + this.replyRequired;
        }
    }
}
