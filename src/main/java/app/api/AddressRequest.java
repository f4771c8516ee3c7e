/*
 * Reads and writes the three optional fields of message 1499: address as field 2, any nested
 * message as id in field 3, and raw bytes as payload in field 4. Each field read replaces its
 * earlier value. writeTo writes the type id as field 1 and then only the fields that are set, so a
 * request with nothing set writes just the type id.
 */
package app.api;

import app.dispatch6.DelegatingAdapter;
import app.message.Address2;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import java.io.IOException;
import app.format.PrintOptions;

/**
 * Message 1499, a request about one item known by its address (an order, an account) or by id
 * (a transaction id message), optionally carrying an encoded inner request as payload. All fields
 * are optional.
 */
public final class AddressRequest implements ProtocolMessage {
    public Address2 address;
    /**
     * Typed Object because field 3 holds whatever message the reader decodes.
     */
    public Object id;
    public byte[] payload;

    /**
     * Leaves all three fields null.
     */
    public AddressRequest() {
    }

    public AddressRequest(Address2 address) {
        this.address = address;
    }

    @Override
    public int getId() {
        return 1499;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void appendTo(TextBuilder sb, PrintOptions options) {
        sb.append("AddressRequest{");
        // Short options print only the type name.
        if (options.isShort()) {
            sb.append("..}");
            return;
        }
        // The payload is shown by length only, so a 12-byte payload prints as "12 bytes".
        sb.append("address=" + address + ", id=" + id
                + ", payload=" + (payload == null ? "null" : payload.length + " bytes") + "}");
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2:
                address = (Address2) reader.readMessage(registry);
                return true;
            case 3:
                // No cast is made: whatever message the reader builds is stored as it is.
                id = reader.readMessage(registry);
                return true;
            case 4:
                payload = reader.readBytes();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void writeTo(DelegatingAdapter out, boolean protect, Class selfClass) throws IOException {
        if (selfClass != null && !selfClass.equals(AddressRequest.class)) {
            throw new RuntimeException(AddressRequest.class + " does not extends " + selfClass);
        }
        out.writeInt32(1, 1499);
        if (address != null) {
            out.writeGroup(2, protect, protect ? Address2.class : null, address);
        }
        // instanceof is also false for null, so id is written only when it holds a
        // ProtocolMessage; any other object stored here is left out of the output. The class is
        // passed as null even under protect, since the type of id varies.
        if (id instanceof ProtocolMessage) {
            out.writeGroup(3, protect, null, (ProtocolMessage) id);
        }
        // A null payload is omitted, while an empty array is still written as field 4.
        if (payload != null) {
            out.writeBytes(4, payload);
        }
    }

    @Override
    public String toString() {
        TextBuilder sb = new TextBuilder();
        appendTo(sb, PrintOptions.DEFAULT);
        return sb.toString();
    }
}
