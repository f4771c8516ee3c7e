/*
 * A protocol message with no fields, under id 3371. It always reports itself initialized, accepts
 * no field when read, writes only its id and prints as an empty body.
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
 * The empty body of a payment account request.
 */
public class AccountBody implements ProtocolMessage {
    @Override
    public int getId() {
        return 3371;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void appendTo(TextBuilder sb, PrintOptions options) {
        sb.append("AccountBody{");
        // Short printing gives "AccountBody{..}" instead of "AccountBody{}".
        if (options.isShort()) {
            sb.append("..}");
            return;
        }
        sb.append("}");
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter registry, int fieldNumber) throws IOException {
        // Every field number is refused, since the body has no fields of its own.
        return false;
    }

    @Override
    public void writeTo(DelegatingAdapter out, boolean protect, Class selfClass) throws IOException {
        // A selfClass other than this class stops the write with an exception, and null skips the
        // check.
        if (selfClass != null && !selfClass.equals(AccountBody.class)) {
            throw new RuntimeException(AccountBody.class + " does not extends " + selfClass);
        }
        // Field 1 carries the same number that getId returns.
        out.writeInt32(1, 3371);
    }

    @Override
    public String toString() {
        TextBuilder sb = new TextBuilder();
        appendTo(sb, PrintOptions.DEFAULT);
        return sb.toString();
    }
}
