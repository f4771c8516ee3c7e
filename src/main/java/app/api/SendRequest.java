/*
 * Builds one order-chat message from two addresses and a text, and moves it to and from the wire.
 * mergeField fills the fields by number, writeTo emits field 1 with id 798, then each non-null
 * field under that same number, and appendTo builds the debug text that toString returns.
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
 * Message 798 (SendOrderChatMessageRequest): one chat message of an order's chat, from senderKey
 * to recipientKey. The text is private and is not shown in the debug form.
 */
public final class SendRequest implements ProtocolMessage {
    public Address2 recipientKey;
    public Address2 senderKey;
    public String text;

    @Override
    public int getId() {
        return 798;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void appendTo(TextBuilder sb, PrintOptions options) {
        sb.append("SendOrderChatMessageRequest{");
        if (options.isShort()) {
            sb.append("..}");
            return;
        }
        // A null text prints as "null" and any other as "***", so the log shows whether a text is
        // present.
        sb.append("recipientKey=" + recipientKey + ", senderKey=" + senderKey
                + ", text=" + (text == null ? "null" : "***") + "}");
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter registry, int fieldNumber) throws IOException {
        // Field numbers 2 to 4 match those writeTo uses, and any other number returns false
        // unread.
        switch (fieldNumber) {
            case 2:
                recipientKey = (Address2) reader.readMessage(registry);
                return true;
            case 3:
                senderKey = (Address2) reader.readMessage(registry);
                return true;
            case 4:
                text = reader.readString();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void writeTo(DelegatingAdapter out, boolean protect, Class selfClass) throws IOException {
        // A null selfClass skips the check, and any class except exactly SendRequest throws.
        if (selfClass != null && !selfClass.equals(SendRequest.class)) {
            throw new RuntimeException(SendRequest.class + " does not extends " + selfClass);
        }
        out.writeInt32(1, 798);
        // A null field is not written, so a later mergeField leaves it unset.
        if (recipientKey != null) {
            out.writeGroup(2, protect, protect ? Address2.class : null, recipientKey);
        }
        if (senderKey != null) {
            out.writeGroup(3, protect, protect ? Address2.class : null, senderKey);
        }
        if (text != null) {
            out.writeString(4, text);
        }
    }

    @Override
    public String toString() {
        TextBuilder sb = new TextBuilder();
        appendTo(sb, PrintOptions.DEFAULT);
        return sb.toString();
    }
}
