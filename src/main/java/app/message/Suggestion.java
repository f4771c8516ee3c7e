package app.message;

import app.dispatch6.DelegatingAdapter;
import app.format.PrintOptions;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import java.io.IOException;

/**
 * A message that only MessageRegistry name; no caller reads or sets a field of it, so it carries none and
 * skips what it is sent. Its type id, 3353, is this build's own.
 */
public final class Suggestion implements ProtocolMessage {

    @Override
    public int getId() {
        return 3353;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void appendTo(TextBuilder sb, PrintOptions options) {
        sb.append("Suggestion{");
        if (options.isShort()) {
            sb.append("..}");
            return;
        }
        sb.append("}");
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter registry, int fieldNumber) throws IOException {
        return false;
    }

    @Override
    public void writeTo(DelegatingAdapter out, boolean protect, Class selfClass) throws IOException {
        if (selfClass != null && !selfClass.equals(Suggestion.class)) {
            throw new RuntimeException(Suggestion.class + " does not extends " + selfClass);
        }
        out.writeInt32(1, 3353);
    }

    @Override
    public String toString() {
        TextBuilder sb = new TextBuilder();
        appendTo(sb, PrintOptions.DEFAULT);
        return sb.toString();
    }
}
