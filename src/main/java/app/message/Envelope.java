package app.message;

import app.dispatch6.DelegatingAdapter;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import app.format.PrintOptions;

/**
 * Message with type id 2: a numbered batch of messages. envelopeId is the number of the first
 * message (firstId names the same value), the next ones count up from it; flag (also named
 * request) marks a batch of requests. The receiver acks envelopeId + size - 1.
 */
public final class Envelope implements ProtocolMessage {
    public long envelopeId;
    public long firstId;
    public boolean flag;
    public boolean request;
    public List messages;

    public Envelope() {
    }

    public Envelope(long envelopeId, boolean flag, List messages) {
        this.envelopeId = envelopeId;
        this.firstId = envelopeId;
        this.flag = flag;
        this.request = flag;
        this.messages = messages;
    }

    @Override
    public int getId() {
        return 2;
    }

    @Override
    public boolean isInitialized() {
        return messages != null;
    }

    @Override
    public void appendTo(TextBuilder sb, PrintOptions options) {
        sb.append("Envelope{");
        if (options.isShort()) {
            sb.append("..}");
            return;
        }
        sb.append("envelopeId*=" + envelopeId + ", flag=" + flag + ", messages=" + messages + "}");
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2:
                envelopeId = reader.readInt64();
                firstId = envelopeId;
                return true;
            case 3:
                flag = reader.readBool();
                request = flag;
                return true;
            case 4:
                // Repeated: each message is its own group, kept in order (a null one too).
                if (messages == null) messages = new ArrayList();
                messages.add(reader.readMessage(registry));
                return true;
            default:
                return false;
        }
    }

    @Override
    public void writeTo(DelegatingAdapter out, boolean protect, Class selfClass) throws IOException {
        if (selfClass != null && !selfClass.equals(Envelope.class)) {
            throw new RuntimeException(Envelope.class + " does not extends " + selfClass);
        }
        out.writeInt32(1, 2);
        out.writeInt64(2, envelopeId);
        out.writeBool(3, flag);
        if (messages != null) {
            for (Object m : messages) out.writeGroup(4, protect, null, (ProtocolMessage) m);
        }
    }

    @Override
    public String toString() {
        return "Envelope{envelopeId=" + envelopeId + ", flag=" + flag + ", messages=" + (messages == null ? 0 : messages.size()) + "}";
    }
}
