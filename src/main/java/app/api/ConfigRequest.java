package app.api;

import app.dispatch6.DelegatingAdapter;
import app.format.PrintOptions;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import java.io.IOException;

/** Message 1952, asks the server for the app configuration. It has no fields. */
public final class ConfigRequest implements ProtocolMessage {

    @Override
    public int getId() {
        return 1952;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void appendTo(TextBuilder sb, PrintOptions options) {
        sb.append("ConfigRequest{}");
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter registry, int fieldNumber) throws IOException {
        return false;
    }

    @Override
    public void writeTo(DelegatingAdapter out, boolean protect, Class selfClass) throws IOException {
        if (selfClass != null && !selfClass.equals(ConfigRequest.class)) {
            throw new RuntimeException(ConfigRequest.class + " does not extends " + selfClass);
        }
        out.writeInt32(1, 1952);
    }

    @Override
    public String toString() {
        return "ConfigRequest{}";
    }
}
