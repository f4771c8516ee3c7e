/*
 * Carries one required id through the protocol message cycle: mergeField fills id from field 2
 * when a message is read, isInitialized reports whether it arrived, and writeTo emits the type id
 * as field 1 and then the id as field 2. toString formats through appendTo with the default
 * options, so both print the same text.
 */
package app.api;

import app.dispatch6.DelegatingAdapter;
import app.format.PrintOptions;
import app.message.Address2;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.protocol.RequiredFieldException;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import java.io.IOException;

/**
 * A server event about one account: results for the same account id replace each other in the list
 * the screens watch. Its type id, 3142, is this build's own.
 */
public final class AccountEvent implements ProtocolMessage {
    public Address2 id;

    @Override
    public int getId() {
        return 3142;
    }

    @Override
    public boolean isInitialized() {
        // Field 2 is the only required field, so a message read without it counts as incomplete.
        return id != null;
    }

    @Override
    public void appendTo(TextBuilder sb, PrintOptions options) {
        sb.append("AccountEvent{");
        if (options.isShort()) {
            sb.append("..}");
            return;
        }
        sb.append("id*=" + id + "}");
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            // A second field 2 in the same input replaces the id read before it.
            case 2:
                id = (Address2) reader.readMessage(registry);
                return true;
            // Any other field number is reported as not handled here.
            default:
                return false;
        }
    }

    @Override
    public void writeTo(DelegatingAdapter out, boolean protect, Class selfClass) throws IOException {
        // A null selfClass skips the check; any class other than AccountEvent is refused before
        // anything is written.
        if (selfClass != null && !selfClass.equals(AccountEvent.class)) {
            throw new RuntimeException(AccountEvent.class + " does not extends " + selfClass);
        }
        out.writeInt32(1, 3142);
        // The check comes after field 1 has already been written, so a missing id leaves out
        // holding a partial message when the exception is thrown.
        if (id == null) {
            throw new RequiredFieldException("AccountEvent", "id");
        }
        // Under protect the Address2 class is passed along with the group; otherwise null goes in
        // its place.
        out.writeGroup(2, protect, protect ? Address2.class : null, id);
    }

    @Override
    public String toString() {
        TextBuilder sb = new TextBuilder();
        appendTo(sb, PrintOptions.DEFAULT);
        return sb.toString();
    }
}
