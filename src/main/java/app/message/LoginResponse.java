/*
 * Reads a success flag from field 2 and a nested Address2 from field 3, then writes them back in
 * that order after the type id 3399. appendTo shows the flag but reports the session only as
 * present or absent.
 */
package app.message;

import app.dispatch6.DelegatingAdapter;
import app.format.PrintOptions;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import java.io.IOException;

/**
 * The server's answer to a login: whether it succeeded, and the session id it opened (kept as the
 * "sessionId" the next sign-in sends back).
 */
public class LoginResponse implements ProtocolMessage {
    /**
     * false until field 2 is read, so a reply without that field counts as not succeeded.
     */
    public boolean succeeded;
    /**
     * Null until field 3 arrives; mergeField casts the nested message, so a message of another
     * type there throws ClassCastException.
     */
    public Address2 session;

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
        // The session's contents are hidden, e.g. "LoginResponse{succeeded=true, session={..}}",
        // or "session=null" when absent.
        sb.append(", session=").append(session == null ? "null" : "{..}");
        sb.append("}");
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2:
                succeeded = reader.readBool();
                return true;
            case 3:
                session = (Address2) reader.readMessage(registry);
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
        // Written every time, so false is sent explicitly, unlike session, which is left out when
        // null.
        out.writeBool(2, succeeded);
        if (session != null) {
            // With protect set, Address2.class is handed to writeGroup as the expected class;
            // otherwise null is passed, which the writeTo methods here treat as no check.
            out.writeGroup(3, protect, protect ? Address2.class : null, session);
        }
    }

    @Override
    public String toString() {
        TextBuilder sb = new TextBuilder();
        appendTo(sb, PrintOptions.DEFAULT);
        return sb.toString();
    }
}
