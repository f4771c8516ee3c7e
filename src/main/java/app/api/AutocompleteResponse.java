/*
 * Collects the addresses of field 2 in arrival order, writes them back after the type id, and
 * prints them through FieldAppender once RedactedContent has processed the list. Reading appends
 * to the list, so merging into a message that already has addresses adds to them.
 */
package app.api;

import app.dispatch6.DelegatingAdapter;
import app.format.PrintOptions;
import app.log.RedactedContent;
import app.message.Address;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import fields.FieldAppender;
import java.io.IOException;
import java.util.ArrayList;

/**
 * The server's answer to an AutocompleteRequest (670): the addresses that match the typed input,
 * nearest the asked point first (field 2, repeated Address 25). Its type id, 3460, is this build's own.
 */
public final class AutocompleteResponse implements ProtocolMessage {
    public ArrayList<Address> addresses = new ArrayList<>();

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public int getId() {
        return 3460;
    }

    @Override
    public void appendTo(TextBuilder tb, PrintOptions options) {
        tb.append("AutocompleteResponse{");
        // Terse options print only the type name.
        if (options.isTerse()) {
            tb.append("..}");
            return;
        }
        // The list is passed through RedactedContent.redactListValues before FieldAppender formats
        // it under the name addresses.
        new FieldAppender(3, tb, options).appendListField("addresses", RedactedContent.redactListValues(addresses), 2);
        tb.append("}");
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter base, int protoId) {
        // Only field 2 is handled; every other field is reported as not handled.
        if (protoId != 2) {
            return false;
        }
        // Each field-2 entry appends one Address; the cast throws ClassCastException if the reader
        // builds another type.
        addresses.add((Address) reader.readMessage(base));
        return true;
    }

    @Override
    public void writeTo(DelegatingAdapter out, boolean flat, Class assumedType) throws IOException {
        if (assumedType != null && !assumedType.equals(AutocompleteResponse.class)) {
            throw new RuntimeException(AutocompleteResponse.class + " does not extends " + assumedType);
        }
        // The type id goes out as field 1, ahead of every address.
        out.writeEnum(1, 3460);
        for (Address entry : addresses) {
            // Under flat the Address class is passed with each group; otherwise null goes in its
            // place.
            out.writeGroup(2, flat, flat ? Address.class : null, entry);
        }
    }

    @Override
    public String toString() {
        TextBuilder tb = new TextBuilder();
        appendTo(tb, PrintOptions.DEFAULT);
        return tb.toString();
    }
}
