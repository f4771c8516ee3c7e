package app.api;

import app.dispatch6.DelegatingAdapter;
import app.format.PrintOptions;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import java.io.IOException;

/**
 * The user's details (type id 173) that the server sends with the session's settings at sign-in and
 * again after a profile update; the session keeps them (SessionController.configInfo) for the
 * profile's screens. The first commit reads only its details, and no code of it reads or writes the
 * message's fields: fields 2-5 (name, e-mail, phone, avatar) were chosen by this build.
 */
public final class ErrorWrapper implements ProtocolMessage {
    public ErrorDetails details;

    @Override
    public int getId() {
        return 173;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void appendTo(TextBuilder sb, PrintOptions options) {
        sb.append("ErrorWrapper{");
        if (options.isShort()) {
            sb.append("..}");
            return;
        }
        sb.append(details == null ? "details=null}"
                : "name=" + details.name + ", email=" + details.email + ", phone=" + details.phone + "}");
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter registry, int fieldNumber) throws IOException {
        if (fieldNumber < 2 || fieldNumber > 5) {
            return false;
        }
        if (details == null) {
            details = new ErrorDetails();
        }
        String value = reader.readString();
        switch (fieldNumber) {
            case 2:
                details.name = value;
                break;
            case 3:
                details.email = value;
                break;
            case 4:
                details.phone = value;
                break;
            default:
                details.avatar = value;
                break;
        }
        return true;
    }

    @Override
    public void writeTo(DelegatingAdapter out, boolean protect, Class selfClass) throws IOException {
        if (selfClass != null && !selfClass.equals(ErrorWrapper.class)) {
            throw new RuntimeException(ErrorWrapper.class + " does not extends " + selfClass);
        }
        out.writeInt32(1, 173);
        if (details == null) {
            return;
        }
        String[] values = {details.name, details.email, details.phone, details.avatar};
        for (int i = 0; i < values.length; i++) {
            if (values[i] != null) {
                out.writeString(2 + i, values[i]);
            }
        }
    }

    @Override
    public String toString() {
        TextBuilder sb = new TextBuilder();
        appendTo(sb, PrintOptions.DEFAULT);
        return sb.toString();
    }
}
