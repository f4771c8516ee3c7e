/*
 * Wraps one optional string: field 2 is read into value and written back only when it is set,
 * after type id 3141 in field 1. The message always counts as initialized, so one that arrived
 * without a value is valid and prints "value=null".
 */
package app.api;

import app.dispatch6.DelegatingAdapter;
import app.format.PrintOptions;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import java.io.IOException;

/**
 * A plain server answer that carries one text value; the response factory builds it for every type it
 * has no own class for. Its type id, 3141, is this build's own.
 */
public final class ApiMessage implements ProtocolMessage {
    public String value;

    @Override
    public int getId() {
        return 3141;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void appendTo(TextBuilder sb, PrintOptions options) {
        sb.append("ApiMessage{");
        // Short options print only the type name.
        if (options.isShort()) {
            sb.append("..}");
            return;
        }
        sb.append("value=" + value + "}");
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2:
                // A repeated field 2 overwrites the value read before it, so the last one wins.
                value = reader.readString();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void writeTo(DelegatingAdapter out, boolean protect, Class selfClass) throws IOException {
        // A null selfClass skips the check; any class other than ApiMessage is refused before
        // anything is written.
        if (selfClass != null && !selfClass.equals(ApiMessage.class)) {
            throw new RuntimeException(ApiMessage.class + " does not extends " + selfClass);
        }
        out.writeInt32(1, 3141);
        // A null value is left out rather than written as an empty string, so reading the output
        // back gives null again.
        if (value != null) {
            out.writeString(2, value);
        }
    }

    @Override
    public String toString() {
        TextBuilder sb = new TextBuilder();
        appendTo(sb, PrintOptions.DEFAULT);
        return sb.toString();
    }
}
