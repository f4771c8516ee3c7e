/*
 * A message that carries only its type id. writeTo writes 3008 in field 1, mergeField takes no
 * field, and the text form is "CardFlag{}", or "CardFlag{..}" in short mode.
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
 * One error flag of a saved card (CreditCardInfo field 9). No caller reads its fields.
 * Its type id, 3008, is this build's own.
 */
public final class CardFlag implements ProtocolMessage {

    @Override
    public int getId() {
        return 3008;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void appendTo(TextBuilder sb, PrintOptions options) {
        sb.append("CardFlag{");
        if (options.isShort()) {
            sb.append("..}");
            return;
        }
        sb.append("}");
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter registry, int fieldNumber) throws IOException {
        // Returning false for every number leaves every field to the caller.
        return false;
    }

    @Override
    public void writeTo(DelegatingAdapter out, boolean protect, Class selfClass) throws IOException {
        if (selfClass != null && !selfClass.equals(CardFlag.class)) {
            // A null selfClass or CardFlag itself passes; any other class throws.
            throw new RuntimeException(CardFlag.class + " does not extends " + selfClass);
        }
        out.writeInt32(1, 3008);
    }

    @Override
    public String toString() {
        TextBuilder sb = new TextBuilder();
        appendTo(sb, PrintOptions.DEFAULT);
        return sb.toString();
    }
}
