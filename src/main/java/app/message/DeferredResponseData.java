/*
 * Marks a deferred payment reply with type id 3379 and nothing else. It extends ResponseBase, yet
 * its mergeField accepts no field number and its writeTo emits only the id in field 1. What it
 * means therefore rests on its type alone.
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
 * A pay-gate reply for a deferred payment; it carries no fields.
 */
public class DeferredResponseData extends ResponseBase {
    @Override
    public int getId() {
        return 3379;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void appendTo(TextBuilder sb, PrintOptions options) {
        sb.append("DeferredResponseData{");
        // Short and full options differ only by the ".." marker: DeferredResponseData{..} versus
        // DeferredResponseData{}.
        if (options.isShort()) {
            sb.append("..}");
            return;
        }
        sb.append("}");
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter registry, int fieldNumber) throws IOException {
        // Every field, field 1 included, is reported as not handled here.
        return false;
    }

    @Override
    public void writeTo(DelegatingAdapter out, boolean protect, Class selfClass) throws IOException {
        if (selfClass != null && !selfClass.equals(DeferredResponseData.class)) {
            throw new RuntimeException(DeferredResponseData.class + " does not extends " + selfClass);
        }
        out.writeInt32(1, 3379);
    }

    @Override
    public String toString() {
        TextBuilder sb = new TextBuilder();
        appendTo(sb, PrintOptions.DEFAULT);
        return sb.toString();
    }
}
