/*
 * Stands for a reply with no fields under type id 3381. Reading declines every field, writing
 * emits only the type id, and printing shows "RefundResponseData{}", or "RefundResponseData{..}"
 * in short form.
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
 * A pay-gate reply for a refund; it carries no fields.
 */
public class RefundResponseData extends ResponseBase {
    @Override
    public int getId() {
        return 3381;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void appendTo(TextBuilder sb, PrintOptions options) {
        sb.append("RefundResponseData{");
        if (options.isShort()) {
            sb.append("..}");
            return;
        }
        sb.append("}");
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter registry, int fieldNumber) throws IOException {
        // Returns false for every field number, so a read leaves no state here.
        return false;
    }

    @Override
    public void writeTo(DelegatingAdapter out, boolean protect, Class selfClass) throws IOException {
        // Only exactly RefundResponseData or a null selfClass passes; a subclass throws a
        // RuntimeException.
        if (selfClass != null && !selfClass.equals(RefundResponseData.class)) {
            throw new RuntimeException(RefundResponseData.class + " does not extends " + selfClass);
        }
        // Field 1 holds 3381, the same number getId returns.
        out.writeInt32(1, 3381);
    }

    @Override
    public String toString() {
        TextBuilder sb = new TextBuilder();
        appendTo(sb, PrintOptions.DEFAULT);
        return sb.toString();
    }
}
