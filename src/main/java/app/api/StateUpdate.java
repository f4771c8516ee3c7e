package app.api;

import app.dispatch6.DelegatingAdapter;
import app.format.PrintOptions;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import java.io.IOException;

/**
 * Message 144, the signed-in user as the server sends it after sign-in: the user's profile (admin)
 * and the user's own chat address (extra, an Address2, which the session publishes to the chats).
 * Both are optional; the fields' numbers (2, 3) were chosen by this build.
 */
public final class StateUpdate implements ProtocolMessage {
    public BaseAdmin admin;
    public ProtocolMessage extra;

    @Override
    public int getId() {
        return 144;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void appendTo(TextBuilder sb, PrintOptions options) {
        sb.append("StateUpdate{");
        if (options.isShort()) {
            sb.append("..}");
            return;
        }
        sb.append("admin=" + admin + ", extra=" + extra + "}");
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2:
                admin = (BaseAdmin) reader.readMessage(registry);
                return true;
            case 3:
                extra = (ProtocolMessage) reader.readMessage(registry);
                return true;
            default:
                return false;
        }
    }

    @Override
    public void writeTo(DelegatingAdapter out, boolean protect, Class selfClass) throws IOException {
        if (selfClass != null && !selfClass.equals(StateUpdate.class)) {
            throw new RuntimeException(StateUpdate.class + " does not extends " + selfClass);
        }
        out.writeInt32(1, 144);
        if (admin != null) {
            out.writeGroup(2, protect, protect ? BaseAdmin.class : null, admin);
        }
        if (extra != null) {
            out.writeGroup(3, protect, null, extra);
        }
    }

    @Override
    public String toString() {
        TextBuilder sb = new TextBuilder();
        appendTo(sb, PrintOptions.DEFAULT);
        return sb.toString();
    }
}
