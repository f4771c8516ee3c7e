package api;

import app.dispatch6.DelegatingAdapter;
import app.format.PrintOptions;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import java.io.IOException;

/**
 * The account request the session manager sends again on its primary channel when it reconnects. Nothing
 * in this build fills it in, so it carries no fields; its type id, 3189, is this build's own.
 */
public final class AccountRequest implements ProtocolMessage {

    @Override
    public int getId() {
        return 3189;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void appendTo(TextBuilder sb, PrintOptions options) {
        sb.append("AccountRequest{");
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
        if (selfClass != null && !selfClass.equals(AccountRequest.class)) {
            throw new RuntimeException(AccountRequest.class + " does not extends " + selfClass);
        }
        out.writeInt32(1, 3189);
    }

    @Override
    public String toString() {
        TextBuilder sb = new TextBuilder();
        appendTo(sb, PrintOptions.DEFAULT);
        return sb.toString();
    }
}
