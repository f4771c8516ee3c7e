/*
 * Encodes a fieldless reply of type 3380. writeTo emits only the id in field 1, and mergeField
 * accepts no field number. appendTo prints TipResponseData{}, or TipResponseData{..} in short
 * form.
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
 * A pay-gate reply for a tip payment; it carries no fields.
 */
public class TipResponseData extends ResponseBase {
    @Override
    public int getId() {
        return 3380;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void appendTo(TextBuilder sb, PrintOptions options) {
        sb.append("TipResponseData{");
        if (options.isShort()) {
            sb.append("..}");
            return;
        }
        sb.append("}");
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter registry, int fieldNumber) throws IOException {
        // Nothing is merged here, so every field number returns false and the instance stays as
        // built.
        return false;
    }

    @Override
    public void writeTo(DelegatingAdapter out, boolean protect, Class selfClass) throws IOException {
        // Passing null skips the check. Passing ResponseBase.class or any class but
        // TipResponseData throws.
        if (selfClass != null && !selfClass.equals(TipResponseData.class)) {
            throw new RuntimeException(TipResponseData.class + " does not extends " + selfClass);
        }
        out.writeInt32(1, 3380);
    }

    @Override
    public String toString() {
        TextBuilder sb = new TextBuilder();
        appendTo(sb, PrintOptions.DEFAULT);
        return sb.toString();
    }
}
