/*
 * Nests one message inside another. mergeField reads field 2 as a full message through the
 * registry it is given, and field 3 as raw bytes. writeTo emits id 2010, then inner as a group,
 * then padding when it is present. isInitialized is the only check that inner was set: a new
 * WrappedMessage() reports false until field 2 is merged or inner is assigned.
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
 * Message with type id 2010: traffic padding around a real message. inner is the message itself
 * (field 2); padding (field 3) is filler bytes that only change the frame size. Receivers unwrap
 * it and handle inner.
 */
public final class WrappedMessage implements ProtocolMessage {
    public ProtocolMessage inner;
    public byte[] padding;

    public WrappedMessage() {
    }

    public WrappedMessage(ProtocolMessage inner, byte[] padding) {
        this.inner = inner;
        this.padding = padding;
    }

    @Override
    public int getId() {
        return 2010;
    }

    @Override
    public boolean isInitialized() {
        return inner != null;
    }

    @Override
    public void appendTo(TextBuilder sb, PrintOptions options) {
        sb.append("WrappedMessage{");
        if (options.isShort()) {
            sb.append("..}");
            return;
        }
        // Only the padding length is printed, so a 16-byte array appears as padding=16 bytes and a
        // null one as 0.
        sb.append("inner*=" + inner + ", padding=" + (padding == null ? 0 : padding.length) + " bytes}");
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2:
                inner = reader.readMessage(registry);
                return true;
            case 3:
                padding = reader.readBytes();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void writeTo(DelegatingAdapter out, boolean protect, Class selfClass) throws IOException {
        if (selfClass != null && !selfClass.equals(WrappedMessage.class)) {
            throw new RuntimeException(WrappedMessage.class + " does not extends " + selfClass);
        }
        out.writeInt32(1, 2010);
        // Field 2 is written with no null test, while padding below is written only when it is
        // non-null.
        out.writeGroup(2, protect, null, inner);
        if (padding != null) out.writeBytes(3, padding);
    }

    @Override
    public String toString() {
        return "WrappedMessage{inner=" + inner + "}";
    }
}
