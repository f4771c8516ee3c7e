/*
 * Pairs an answer with the number of the request it answers, as message type 4. The constructor
 * and mergeField keep requestId equal to envelopeId and payload equal to message. writeTo,
 * appendTo and toString read only requestId and payload, so direct changes to the other two names
 * are never sent or printed. Field 3 is decoded as a nested message using the registry passed to
 * mergeField.
 */
package app.message;

import app.dispatch6.DelegatingAdapter;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import java.io.IOException;
import app.format.PrintOptions;

/**
 * Message with type id 4: the answer to a request. requestId (also named envelopeId) is the
 * number the request was sent under (field 2); payload (also named message) is the answer
 * (field 3), null when the answer is empty.
 */
public final class ResponseMessage implements ProtocolMessage {
    public long requestId;
    public long envelopeId;
    public ProtocolMessage payload;
    public ProtocolMessage message;

    public ResponseMessage() {
    }

    /**
     * For example, new ResponseMessage(42, p) sets requestId and envelopeId to 42 and payload and
     * message to p.
     */
    public ResponseMessage(long requestId, ProtocolMessage payload) {
        this.requestId = requestId;
        this.envelopeId = requestId;
        this.payload = payload;
        this.message = payload;
    }

    @Override
    public int getId() {
        return 4;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void appendTo(TextBuilder sb, PrintOptions options) {
        sb.append("Response{");
        if (options.isShort()) {
            sb.append("..}");
            return;
        }
        sb.append("requestId*=" + requestId + ", payload=" + payload + "}");
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2:
                requestId = reader.readInt64();
                // Keeps the alias in step, since only requestId is written back out.
                envelopeId = requestId;
                return true;
            case 3:
                payload = reader.readMessage(registry);
                message = payload;
                return true;
            default:
                return false;
        }
    }

    @Override
    public void writeTo(DelegatingAdapter out, boolean protect, Class selfClass) throws IOException {
        if (selfClass != null && !selfClass.equals(ResponseMessage.class)) {
            throw new RuntimeException(ResponseMessage.class + " does not extends " + selfClass);
        }
        out.writeInt32(1, 4);
        // The request number is written even when it is 0, while payload is skipped when null.
        out.writeInt64(2, requestId);
        if (payload != null) out.writeGroup(3, protect, null, payload);
    }

    @Override
    public String toString() {
        // Unlike appendTo, ignores print options and always prints the full form.
        return "Response{requestId=" + requestId + ", payload=" + payload + "}";
    }
}
