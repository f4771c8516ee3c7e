/*
 * A message with no fields, used as a ConflictingProfile: reading consumes nothing, it is always
 * complete, and a write emits only the type id 3009 as field 1.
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
 * Another account that already uses a contact (CheckAccountIdentityResponse field 4). No caller reads its fields.
 * Its type id, 3009, is this build's own.
 */
public final class Conflict implements ProtocolMessage, ConflictingProfile {

    @Override
    public int getId() {
        return 3009;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void appendTo(TextBuilder sb, PrintOptions options) {
        sb.append("Conflict{");
        // Both forms print only the name: Conflict{..} when shortened, Conflict{} otherwise.
        if (options.isShort()) {
            sb.append("..}");
            return;
        }
        sb.append("}");
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter registry, int fieldNumber) throws IOException {
        // Refuses every field number, so any field read leaves this object unchanged.
        return false;
    }

    @Override
    public void writeTo(DelegatingAdapter out, boolean protect, Class selfClass) throws IOException {
        // A null class skips the check; any class other than Conflict throws.
        if (selfClass != null && !selfClass.equals(Conflict.class)) {
            throw new RuntimeException(Conflict.class + " does not extends " + selfClass);
        }
        out.writeInt32(1, 3009);
    }

    @Override
    public String toString() {
        TextBuilder sb = new TextBuilder();
        appendTo(sb, PrintOptions.DEFAULT);
        return sb.toString();
    }
}
