/*
 * A message with no fields of its own: reading accepts no field, writing emits only field 1 with
 * the type id, and printing shows an empty body.
 */
package app.api;
import api.FailureInfo;

import app.dispatch6.DelegatingAdapter;
import app.format.PrintOptions;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import java.io.IOException;

/**
 * FailureInfo details that an operator sends with PrepareOrderUpdateOperatorRequest. No caller reads its fields.
 * Its type id, 3012, is this build's own.
 */
public final class PrimaryOperatorOrderDetails implements ProtocolMessage {

    @Override
    public int getId() {
        return 3012;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void appendTo(TextBuilder sb, PrintOptions options) {
        sb.append("PrimaryOperatorOrderDetails{");
        if (options.isShort()) {
            sb.append("..}");
            return;
        }
        // With no fields, the full form prints as PrimaryOperatorOrderDetails{}.
        sb.append("}");
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter registry, int fieldNumber) throws IOException {
        // Every field number, including the type id in field 1, is refused with false, so nothing
        // is ever stored.
        return false;
    }

    @Override
    public void writeTo(DelegatingAdapter out, boolean protect, Class selfClass) throws IOException {
        // A null selfClass skips the check; any class other than this one throws before anything
        // is written.
        if (selfClass != null && !selfClass.equals(PrimaryOperatorOrderDetails.class)) {
            throw new RuntimeException(PrimaryOperatorOrderDetails.class + " does not extends " + selfClass);
        }
        out.writeInt32(1, 3012);
    }

    @Override
    public String toString() {
        TextBuilder sb = new TextBuilder();
        appendTo(sb, PrintOptions.DEFAULT);
        return sb.toString();
    }
}
