/*
 * A message without fields. Reading keeps nothing, and writing emits only field 1 with the type id
 * 3002. isInitialized is always true. toString gives "TransactionalFee{}", or
 * "TransactionalFee{..}" when the options ask for short output.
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
 * The transactional fee of a card or a payment (CreditCardInfo field 40, Payment field 21). No caller reads its fields.
 * Its type id, 3002, is this build's own.
 */
public final class TransactionalFee implements ProtocolMessage {

    @Override
    public int getId() {
        return 3002;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void appendTo(TextBuilder sb, PrintOptions options) {
        sb.append("TransactionalFee{");
        if (options.isShort()) {
            sb.append("..}");
            return;
        }
        sb.append("}");
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter registry, int fieldNumber) throws IOException {
        // Returns false for every field number, so no incoming field is stored in this object.
        return false;
    }

    @Override
    public void writeTo(DelegatingAdapter out, boolean protect, Class selfClass) throws IOException {
        // A selfClass other than exactly this class throws before field 1 is written.
        if (selfClass != null && !selfClass.equals(TransactionalFee.class)) {
            throw new RuntimeException(TransactionalFee.class + " does not extends " + selfClass);
        }
        out.writeInt32(1, 3002);
    }

    @Override
    public String toString() {
        TextBuilder sb = new TextBuilder();
        appendTo(sb, PrintOptions.DEFAULT);
        return sb.toString();
    }
}
