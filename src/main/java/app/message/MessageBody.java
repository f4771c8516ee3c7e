/*
 * Holds no fields of its own. It reports type id 3369, always counts as complete, prints only its
 * name and braces, keeps no incoming field, and writes just its id as field 1.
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
 * The empty body of an address request.
 */
public class MessageBody implements ProtocolMessage {
    @Override
    public int getId() {
        return 3369;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void appendTo(TextBuilder sb, PrintOptions options) {
        sb.append("MessageBody{");
        // With short options the print ends with "..}", giving "MessageBody{..}"; otherwise it
        // gives "MessageBody{}".
        if (options.isShort()) {
            sb.append("..}");
            return;
        }
        sb.append("}");
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter registry, int fieldNumber) throws IOException {
        // Returns false for every field number, so nothing read is stored in this message.
        return false;
    }

    @Override
    public void writeTo(DelegatingAdapter out, boolean protect, Class selfClass) throws IOException {
        // A null class or MessageBody itself passes; any other class, a subclass included, throws
        // before anything is written.
        if (selfClass != null && !selfClass.equals(MessageBody.class)) {
            throw new RuntimeException(MessageBody.class + " does not extends " + selfClass);
        }
        out.writeInt32(1, 3369);
    }

    @Override
    public String toString() {
        TextBuilder sb = new TextBuilder();
        appendTo(sb, PrintOptions.DEFAULT);
        return sb.toString();
    }
}
