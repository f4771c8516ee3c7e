/*
 * Holds an optional label string in field 2. It is read by mergeField, written after the type id
 * 3386 by writeTo, and shown by appendTo and toString.
 */
package app.message;

import app.dispatch6.DelegatingAdapter;
import app.format.PrintOptions;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import java.io.IOException;

/**
 * A payment order's reply carrying a label to show.
 */
public class LabelResponseData implements ProtocolMessage {
    /**
     * Null until field 2 is read or set; a null label is left out of the written form.
     */
    public String label;

    @Override
    public int getId() {
        return 3386;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void appendTo(TextBuilder sb, PrintOptions options) {
        sb.append("LabelResponseData{");
        if (options.isShort()) {
            sb.append("..}");
            return;
        }
        // A missing label prints as "null", e.g. "LabelResponseData{label=null}".
        sb.append("label=").append(String.valueOf(label));
        sb.append("}");
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2:
                // A second field 2 replaces the label already read.
                label = reader.readString();
                return true;
            default:
                // Any other field number is returned as unhandled, for the caller to deal with.
                return false;
        }
    }

    @Override
    public void writeTo(DelegatingAdapter out, boolean protect, Class selfClass) throws IOException {
        // null skips this test; any class other than exactly LabelResponseData.class, subclasses
        // included, throws.
        if (selfClass != null && !selfClass.equals(LabelResponseData.class)) {
            throw new RuntimeException(LabelResponseData.class + " does not extends " + selfClass);
        }
        out.writeInt32(1, 3386);
        // Only a non-null label reaches the output, so an unset one is absent rather than written.
        if (label != null) out.writeString(2, label);
    }

    @Override
    public String toString() {
        TextBuilder sb = new TextBuilder();
        appendTo(sb, PrintOptions.DEFAULT);
        return sb.toString();
    }
}
