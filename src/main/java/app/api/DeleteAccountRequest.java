/*
 * Carries the request as a protocol message: mergeField sets accountId from a nested message,
 * signature from a string and payload from raw bytes, and writeTo writes them back after the type
 * id 1501. Only accountId must be present; a null signature or payload is simply not written.
 */
package app.api;

import app.dispatch6.DelegatingAdapter;
import app.format.PrintOptions;
import app.message.Address2;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import java.io.IOException;

/**
 * Message 1501: deletes the payment account accountId. signature is made with the account's token;
 * payload is an encoded AccountData message (account name and language). accountId is required.
 */
public final class DeleteAccountRequest implements ProtocolMessage {
    public Address2 accountId;
    public String signature;
    public byte[] payload;

    /**
     * Leaves every field null, for a reader to fill.
     */
    public DeleteAccountRequest() {
    }

    public DeleteAccountRequest(Address2 accountId) {
        this.accountId = accountId;
    }

    @Override
    public int getId() {
        return 1501;
    }

    @Override
    public boolean isInitialized() {
        // Only accountId is checked; signature and payload may be missing.
        return accountId != null;
    }

    @Override
    public void appendTo(TextBuilder sb, PrintOptions options) {
        sb.append("DeleteAccountRequest{");
        if (options.isShort()) {
            sb.append("..}");
            return;
        }
        // The signature is a secret and the payload is shown by size only.
        sb.append("accountId*=" + accountId + ", signature=" + (signature == null ? "null" : "***")
                + ", payload=" + (payload == null ? "null" : payload.length + " bytes") + "}");
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2:
                // The nested message is read with registry and cast; a message of another type
                // throws ClassCastException here.
                accountId = (Address2) reader.readMessage(registry);
                return true;
            case 3:
                signature = reader.readString();
                return true;
            case 4:
                // Replaces any earlier payload rather than appending to it.
                payload = reader.readBytes();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void writeTo(DelegatingAdapter out, boolean protect, Class selfClass) throws IOException {
        if (selfClass != null && !selfClass.equals(DeleteAccountRequest.class)) {
            throw new RuntimeException(DeleteAccountRequest.class + " does not extends " + selfClass);
        }
        out.writeInt32(1, 1501);
        // Checked after the type id is written: a null accountId throws RequiredFieldException
        // naming the field.
        if (accountId == null) {
            throw new app.protocol.RequiredFieldException("DeleteAccountRequest", "accountId");
        }
        // With protect true the expected class Address2 goes along with the value, otherwise null.
        out.writeGroup(2, protect, protect ? Address2.class : null, accountId);
        if (signature != null) {
            out.writeString(3, signature);
        }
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
