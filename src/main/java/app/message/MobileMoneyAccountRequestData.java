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
 * skips what it is sent. Its type id, 3338, is this build's own.
 */
public final class MobileMoneyAccountRequestData implements ProtocolMessage {

    @Override
    public int getId() {
        return 3338;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void appendTo(TextBuilder sb, PrintOptions options) {
        sb.append("MobileMoneyAccountRequestData{");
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
        if (selfClass != null && !selfClass.equals(MobileMoneyAccountRequestData.class)) {
            throw new RuntimeException(MobileMoneyAccountRequestData.class + " does not extends " + selfClass);
        }
        out.writeInt32(1, 3338);
    }

    @Override
    public String toString() {
        TextBuilder sb = new TextBuilder();
        appendTo(sb, PrintOptions.DEFAULT);
        return sb.toString();
    }
}
