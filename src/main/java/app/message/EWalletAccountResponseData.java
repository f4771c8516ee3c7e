package app.message;

import app.dispatch6.DelegatingAdapter;
import app.format.PrintOptions;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import java.io.IOException;

/**
 * A message that only TypeRegistry name; no caller reads or sets a field of it, so it carries none and
 * skips what it is sent. Its type id, 3311, is this build's own.
 */
public final class EWalletAccountResponseData implements ProtocolMessage {

    @Override
    public int getId() {
        return 3311;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void appendTo(TextBuilder sb, PrintOptions options) {
        sb.append("EWalletAccountResponseData{");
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
        if (selfClass != null && !selfClass.equals(EWalletAccountResponseData.class)) {
            throw new RuntimeException(EWalletAccountResponseData.class + " does not extends " + selfClass);
        }
        out.writeInt32(1, 3311);
    }

    @Override
    public String toString() {
        TextBuilder sb = new TextBuilder();
        appendTo(sb, PrintOptions.DEFAULT);
        return sb.toString();
    }
}
