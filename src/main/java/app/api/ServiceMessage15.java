package app.api;

import app.dispatch6.DelegatingAdapter;
import app.format.PrintOptions;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import java.io.IOException;

/**
 * A message that only ServiceMessageFactory builds (type 15); no caller reads or sets a field of it, so it
 * carries none and skips what it is sent. Its type id, 3123, is this build's own: nothing registers it.
 */
public final class ServiceMessage15 implements ProtocolMessage {

    @Override
    public int getId() {
        return 3123;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void appendTo(TextBuilder sb, PrintOptions options) {
        sb.append("ServiceMessage15{");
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
        if (selfClass != null && !selfClass.equals(ServiceMessage15.class)) {
            throw new RuntimeException(ServiceMessage15.class + " does not extends " + selfClass);
        }
        out.writeInt32(1, 3123);
    }

    @Override
    public String toString() {
        TextBuilder sb = new TextBuilder();
        appendTo(sb, PrintOptions.DEFAULT);
        return sb.toString();
    }
}
