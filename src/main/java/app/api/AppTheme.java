package app.api;

import app.dispatch6.DelegatingAdapter;
import app.format.PrintOptions;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import java.io.IOException;

/**
 * Field 9 of InitializeResponse: the app themes the server offers. No app code reads its fields, so
 * it keeps none and skips the fields it is sent. Its type id, 3401, is this build's own (the sources
 * give none), registered next to BrandContact's in SessionRegistry.
 */
public final class AppTheme implements ProtocolMessage {

    @Override
    public int getId() {
        return 3401;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void appendTo(TextBuilder sb, PrintOptions options) {
        sb.append("AppTheme{}");
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter registry, int fieldNumber) throws IOException {
        return false;
    }

    @Override
    public void writeTo(DelegatingAdapter out, boolean protect, Class selfClass) throws IOException {
        if (selfClass != null && !selfClass.equals(AppTheme.class)) {
            throw new RuntimeException(AppTheme.class + " does not extends " + selfClass);
        }
        out.writeInt32(1, 3401);
    }

    @Override
    public String toString() {
        TextBuilder sb = new TextBuilder();
        appendTo(sb, PrintOptions.DEFAULT);
        return sb.toString();
    }
}
