/*
 * Carries no data of its own. Parsing accepts no field, so every field of an incoming leg is
 * refused. Writing emits only field 1 with the type id, so a written leg carries nothing past its
 * identity.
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
 * One leg of an Estimation. No caller reads its fields.
 * Its type id, 3018, is this build's own.
 */
public final class EstimationLeg implements ProtocolMessage {

    @Override
    public int getId() {
        return 3018;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void appendTo(TextBuilder sb, PrintOptions options) {
        sb.append("EstimationLeg{");
        if (options.isShort()) {
            sb.append("..}");
            return;
        }
        sb.append("}");
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter registry, int fieldNumber) throws IOException {
        // Returning false for every field number hands each field back to the reader's caller, so
        // nothing read ever lands in this object.
        return false;
    }

    @Override
    public void writeTo(DelegatingAdapter out, boolean protect, Class selfClass) throws IOException {
        // A null selfClass skips the check; any class other than this one throws.
        if (selfClass != null && !selfClass.equals(EstimationLeg.class)) {
            throw new RuntimeException(EstimationLeg.class + " does not extends " + selfClass);
        }
        out.writeInt32(1, 3018);
    }

    @Override
    public String toString() {
        TextBuilder sb = new TextBuilder();
        appendTo(sb, PrintOptions.DEFAULT);
        return sb.toString();
    }
}
