/*
 * An empty request: it reads no fields, is always complete and writes only its type id 1954 as
 * field 1.
 */
package app.api;

import app.dispatch6.DelegatingAdapter;
import app.format.PrintOptions;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import java.io.IOException;

/** Message 1954 (id chosen by this build), asks the server to delete the user's profile (DeleteProfileResponse 168). It has no fields. */
public final class ConfigRequest implements ProtocolMessage {

    @Override
    public int getId() {
        return 1954;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void appendTo(TextBuilder sb, PrintOptions options) {
        // Ignores options, so even a shortened print shows the full, empty form.
        sb.append("ConfigRequest{}");
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter registry, int fieldNumber) throws IOException {
        // Every field number is refused, so a read leaves nothing set.
        return false;
    }

    @Override
    public void writeTo(DelegatingAdapter out, boolean protect, Class selfClass) throws IOException {
        // A class other than this one, when given, stops the write before field 1 is written.
        if (selfClass != null && !selfClass.equals(ConfigRequest.class)) {
            throw new RuntimeException(ConfigRequest.class + " does not extends " + selfClass);
        }
        out.writeInt32(1, 1954);
    }

    @Override
    public String toString() {
        return "ConfigRequest{}";
    }
}
