/*
 * Carries the device push token as field 2 behind type id 14. mergeField takes only that tag, and
 * writeTo insists the token is set.
 */
package api;

import app.dispatch6.DelegatingAdapter;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.protocol.RequiredFieldException;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import java.io.IOException;
import app.format.PrintOptions;

/**
 * Message 14: the device's push token, sent once the session is signed in. token is required.
 */
public final class PushToken implements ProtocolMessage {
    public String token;

    @Override
    public int getId() {
        return 14;
    }

    @Override
    public boolean isInitialized() {
        return token != null;
    }

    @Override
    public void appendTo(TextBuilder sb, PrintOptions options) {
        sb.append("PushToken{");
        if (options.isShort()) {
            sb.append("..}");
            return;
        }
        // The token itself is never printed; the output shows only whether it is set, as "{..}" or
        // "null".
        sb.append("token*=" + (token == null ? "null" : "{..}") + "}");
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter registry, int fieldNumber) throws IOException {
        // Any other tag returns false and leaves the token untouched.
        if (fieldNumber != 2) {
            return false;
        }
        token = reader.readString();
        return true;
    }

    @Override
    public void writeTo(DelegatingAdapter out, boolean protect, Class selfClass) throws IOException {
        // A null selfClass skips this check.
        if (selfClass != null && !selfClass.equals(PushToken.class)) {
            throw new RuntimeException(PushToken.class + " does not extends " + selfClass);
        }
        out.writeInt32(1, 14);
        // A missing token raises RequiredFieldException naming the message and the field, matching
        // the rule in isInitialized.
        if (token == null) {
            throw new RequiredFieldException("PushToken", "token");
        }
        out.writeString(2, token);
    }

    @Override
    public String toString() {
        TextBuilder sb = new TextBuilder();
        appendTo(sb, PrintOptions.DEFAULT);
        return sb.toString();
    }
}
