/*
 * Represents a request body with no fields. writeTo emits only type id 3364 in field 1, and
 * mergeField claims no field number. appendTo prints StateSnapshot{}, or StateSnapshot{..} in
 * short mode.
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
 * The empty body of a state request (id 3364, the free id among the request bodies 3360-3379).
 */
public class StateSnapshot implements ProtocolMessage {
    @Override
    public int getId() {
        return 3364;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void appendTo(TextBuilder sb, PrintOptions options) {
        sb.append("StateSnapshot{");
        if (options.isShort()) {
            sb.append("..}");
            return;
        }
        sb.append("}");
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter registry, int fieldNumber) throws IOException {
        // No field belongs to this body, so every number, 1 included, returns false and the
        // instance never changes.
        return false;
    }

    @Override
    public void writeTo(DelegatingAdapter out, boolean protect, Class selfClass) throws IOException {
        // A null selfClass skips this check. Any class other than StateSnapshot itself throws,
        // even a supertype.
        if (selfClass != null && !selfClass.equals(StateSnapshot.class)) {
            throw new RuntimeException(StateSnapshot.class + " does not extends " + selfClass);
        }
        out.writeInt32(1, 3364);
    }

    @Override
    public String toString() {
        TextBuilder sb = new TextBuilder();
        appendTo(sb, PrintOptions.DEFAULT);
        return sb.toString();
    }
}
