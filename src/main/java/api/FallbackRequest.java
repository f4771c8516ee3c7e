package api;

import app.dispatch6.DelegatingAdapter;
import app.format.PrintOptions;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import java.io.IOException;

/**
 * The sign-in request the session manager sends again on its fallback channel when it reconnects. Nothing
 * in this build fills it in, so it carries no fields; its type id, 3188, is this build's own.
 */
public final class FallbackRequest implements ProtocolMessage {

    @Override
    public int getId() {
        return 3188;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void appendTo(TextBuilder sb, PrintOptions options) {
        sb.append("FallbackRequest{");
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
        if (selfClass != null && !selfClass.equals(FallbackRequest.class)) {
            throw new RuntimeException(FallbackRequest.class + " does not extends " + selfClass);
        }
        out.writeInt32(1, 3188);
    }

    @Override
    public String toString() {
        TextBuilder sb = new TextBuilder();
        appendTo(sb, PrintOptions.DEFAULT);
        return sb.toString();
    }
}
