package app.api;

import app.dispatch6.DelegatingAdapter;
import app.format.PrintOptions;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import java.io.IOException;

/**
 * The session settings message (type id 173) that the server sends after the session is ready; the
 * session keeps its details. Its field layout is not known here, so no field is read or written
 * besides the id (the reader skips the others).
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
        sb.append("details=" + details + "}");
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter registry, int fieldNumber) throws IOException {
        return false;
    }

    @Override
    public void writeTo(DelegatingAdapter out, boolean protect, Class selfClass) throws IOException {
        if (selfClass != null && !selfClass.equals(ErrorWrapper.class)) {
            throw new RuntimeException(ErrorWrapper.class + " does not extends " + selfClass);
        }
        out.writeInt32(1, 173);
    }

    @Override
    public String toString() {
        TextBuilder sb = new TextBuilder();
        appendTo(sb, PrintOptions.DEFAULT);
        return sb.toString();
    }
}
