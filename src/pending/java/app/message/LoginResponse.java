package app.message;

import app.dispatch6.DelegatingAdapter;
import app.format.PrintOptions;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import java.io.IOException;

/**
 * The server's answer to a login: whether it succeeded.
 */
public class LoginResponse implements ProtocolMessage {
    public boolean succeeded;

    @Override
    public int getId() {
        return 3399;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void appendTo(TextBuilder sb, PrintOptions options) {
        sb.append("LoginResponse{");
        if (options.isShort()) {
            sb.append("..}");
            return;
        }
        sb.append("succeeded=").append(String.valueOf(succeeded));
        sb.append("}");
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2:
                succeeded = reader.readBool();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void writeTo(DelegatingAdapter out, boolean protect, Class selfClass) throws IOException {
        if (selfClass != null && !selfClass.equals(LoginResponse.class)) {
            throw new RuntimeException(LoginResponse.class + " does not extends " + selfClass);
        }
        out.writeInt32(1, 3399);
        out.writeBool(2, succeeded);
    }

    @Override
    public String toString() {
        TextBuilder sb = new TextBuilder();
        appendTo(sb, PrintOptions.DEFAULT);
        return sb.toString();
    }
}
