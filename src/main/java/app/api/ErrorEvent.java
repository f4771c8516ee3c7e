/*
 * A message with no fields: reading keeps nothing, it is always complete, and writing emits only
 * the type id 3146 as field 1, so every instance carries the same content.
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
 * A server event that an earlier request failed; the error store takes it as it is.
 * Its type id, 3146, is this build's own.
 */
public final class ErrorEvent implements ProtocolMessage {

    @Override
    public int getId() {
        return 3146;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void appendTo(TextBuilder sb, PrintOptions options) {
        sb.append("ErrorEvent{");
        // Shortened options print ErrorEvent{..}, otherwise ErrorEvent{}.
        if (options.isShort()) {
            sb.append("..}");
            return;
        }
        sb.append("}");
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter registry, int fieldNumber) throws IOException {
        // Refuses every field number, leaving the object unchanged by any read.
        return false;
    }

    @Override
    public void writeTo(DelegatingAdapter out, boolean protect, Class selfClass) throws IOException {
        // A null class skips the check; any class other than ErrorEvent throws.
        if (selfClass != null && !selfClass.equals(ErrorEvent.class)) {
            throw new RuntimeException(ErrorEvent.class + " does not extends " + selfClass);
        }
        out.writeInt32(1, 3146);
    }

    @Override
    public String toString() {
        TextBuilder sb = new TextBuilder();
        // Builds the text through appendTo with default options.
        appendTo(sb, PrintOptions.DEFAULT);
        return sb.toString();
    }
}
