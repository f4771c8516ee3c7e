/*
 * A message with no fields whose output is only its type id, 3373, in field 1. It reads nothing
 * and prints as "IdentityBody{}" or, in short mode, "IdentityBody{..}".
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
 * The empty body of an identity payment account request.
 */
public class IdentityBody implements ProtocolMessage {
    @Override
    public int getId() {
        return 3373;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void appendTo(TextBuilder sb, PrintOptions options) {
        sb.append("IdentityBody{");
        // The early return puts the closing brace right after "..", so each form ends with exactly
        // one brace.
        if (options.isShort()) {
            sb.append("..}");
            return;
        }
        sb.append("}");
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter registry, int fieldNumber) throws IOException {
        // Every field number is declined, since there is nowhere to put it.
        return false;
    }

    @Override
    public void writeTo(DelegatingAdapter out, boolean protect, Class selfClass) throws IOException {
        // Equality, not assignability: null passes, and a subclass is rejected with a
        // RuntimeException.
        if (selfClass != null && !selfClass.equals(IdentityBody.class)) {
            throw new RuntimeException(IdentityBody.class + " does not extends " + selfClass);
        }
        out.writeInt32(1, 3373);
    }

    @Override
    public String toString() {
        TextBuilder sb = new TextBuilder();
        appendTo(sb, PrintOptions.DEFAULT);
        return sb.toString();
    }
}
