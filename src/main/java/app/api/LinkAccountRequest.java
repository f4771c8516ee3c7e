/*
 * Carries a request to link a payment account. accountId (2) and ownerId (3) are nested Address2
 * messages, and methodType (4) is an enum code mapped onto AccountType. isInitialized holds only
 * when both ids are present, writeTo throws RequiredFieldException when either is missing, and
 * appendTo marks both with an asterisk. Field 1 carries id 1503 ahead of the fields.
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
 * Message 1503: links the payment account accountId to its owner ownerId as a payment method of
 * type methodType. accountId and ownerId are required.
 */
public final class LinkAccountRequest implements ProtocolMessage {
    public Address2 accountId;
    public Address2 ownerId;
    public AccountType methodType;

    @Override
    public int getId() {
        return 1503;
    }

    @Override
    public boolean isInitialized() {
        return accountId != null && ownerId != null;
    }

    @Override
    public void appendTo(TextBuilder sb, PrintOptions options) {
        sb.append("LinkAccountRequest{");
        if (options.isShort()) {
            sb.append("..}");
            return;
        }
        sb.append("accountId*=" + accountId + ", ownerId*=" + ownerId + ", methodType=" + methodType + "}");
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2:
                accountId = (Address2) reader.readMessage(registry);
                return true;
            case 3:
                ownerId = (Address2) reader.readMessage(registry);
                return true;
            case 4: {
                // methodType is cleared before the search, so a code that no AccountType has
                // leaves it null rather than keeping an earlier value. The loop has no break, so
                // if two constants shared a code the later one would win.
                int value = reader.readEnum();
                methodType = null;
                for (AccountType type : AccountType.values()) {
                    if (type.value == value) {
                        methodType = type;
                    }
                }
                return true;
            }
            default:
                return false;
        }
    }

    @Override
    public void writeTo(DelegatingAdapter out, boolean protect, Class selfClass) throws IOException {
        if (selfClass != null && !selfClass.equals(LinkAccountRequest.class)) {
            throw new RuntimeException(LinkAccountRequest.class + " does not extends " + selfClass);
        }
        out.writeInt32(1, 1503);
        // The checks run in field order, so a missing accountId is reported before ownerId is
        // looked at.
        if (accountId == null) {
            throw new app.protocol.RequiredFieldException("LinkAccountRequest", "accountId");
        }
        out.writeGroup(2, protect, protect ? Address2.class : null, accountId);
        if (ownerId == null) {
            throw new app.protocol.RequiredFieldException("LinkAccountRequest", "ownerId");
        }
        out.writeGroup(3, protect, protect ? Address2.class : null, ownerId);
        // methodType is optional: when null, field 4 is left out and reads back as null.
        if (methodType != null) {
            out.writeInt32(4, methodType.value);
        }
    }

    @Override
    public String toString() {
        TextBuilder sb = new TextBuilder();
        appendTo(sb, PrintOptions.DEFAULT);
        return sb.toString();
    }
}
