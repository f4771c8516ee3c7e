/*
 * Holds an empty request body with type id 3368. writeTo emits only that id in field 1, and
 * mergeField accepts no field. appendTo yields StatusRequest{}, or StatusRequest{..} when the
 * options ask for the short form.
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
 * The empty body of a request for an item's status only.
 */
public class StatusRequest implements ProtocolMessage {
    @Override
    public int getId() {
        return 3368;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void appendTo(TextBuilder sb, PrintOptions options) {
        sb.append("StatusRequest{");
        if (options.isShort()) {
            sb.append("..}");
            return;
        }
        sb.append("}");
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter registry, int fieldNumber) throws IOException {
        // With no fields to fill, every field number returns false, so reading leaves the instance
        // unchanged.
        return false;
    }

    @Override
    public void writeTo(DelegatingAdapter out, boolean protect, Class selfClass) throws IOException {
        // Equality is exact: a null selfClass passes, and any other class, including an interface
        // this class implements, throws.
        if (selfClass != null && !selfClass.equals(StatusRequest.class)) {
            throw new RuntimeException(StatusRequest.class + " does not extends " + selfClass);
        }
        out.writeInt32(1, 3368);
    }

    @Override
    public String toString() {
        TextBuilder sb = new TextBuilder();
        appendTo(sb, PrintOptions.DEFAULT);
        return sb.toString();
    }
}
