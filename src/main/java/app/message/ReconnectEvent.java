/*
 * Holds a server instruction as message type 129. mergeField sets disconnect from field 2 and
 * reason from field 3, writeTo emits the type id, the flag and the reason, and both appendTo and
 * toString print the two fields.
 */
package app.message;

import app.dispatch6.DelegatingAdapter;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import java.io.IOException;
import app.format.PrintOptions;

/**
 * Message with type id 129 from the server: the client must reconnect, or with disconnect set
 * (field 2) must close the session; reason (field 3) says why.
 */
public final class ReconnectEvent implements ProtocolMessage {
    /**
     * Defaults to false, which a missing field 2 leaves in place.
     */
    public boolean disconnect;
    public String reason;

    @Override
    public int getId() {
        return 129;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void appendTo(TextBuilder sb, PrintOptions options) {
        sb.append("ReconnectEvent{");
        if (options.isShort()) {
            sb.append("..}");
            return;
        }
        // Builds the same text toString returns, unless short output is asked for.
        sb.append("disconnect=" + disconnect + ", reason=" + reason + "}");
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2:
                disconnect = reader.readBool();
                return true;
            case 3:
                reason = reader.readString();
                return true;
            default:
                // Field numbers other than 2 and 3 are declined with false and leave both fields
                // untouched.
                return false;
        }
    }

    @Override
    public void writeTo(DelegatingAdapter out, boolean protect, Class selfClass) throws IOException {
        if (selfClass != null && !selfClass.equals(ReconnectEvent.class)) {
            throw new RuntimeException(ReconnectEvent.class + " does not extends " + selfClass);
        }
        out.writeInt32(1, 129);
        // The flag is written even when false, while reason below is written only when non-null.
        out.writeBool(2, disconnect);
        if (reason != null) out.writeString(3, reason);
    }

    @Override
    public String toString() {
        return "ReconnectEvent{disconnect=" + disconnect + ", reason=" + reason + "}";
    }
}
