/*
 * Carries the sign-in tokens, a reconnect flag and a session record, each in its own tag from 2 to
 * 7 behind type id 13. mergeField fills one field per tag, writeTo checks the class and the
 * required access token and then writes every set field in tag order, and appendTo masks the
 * tokens while toString reuses it with default options.
 */
package api;

import app.dispatch6.DelegatingAdapter;
import app.message.Address2;
import app.message.Location2;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.protocol.RequiredFieldException;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import java.io.IOException;
import app.format.PrintOptions;

/**
 * Message 13, sent after InitRequest to sign the user in with the stored tokens. accessToken is
 * required.
 */
public final class SignInRequest implements ProtocolMessage {
    public Address2 accessToken;
    /**
     * A Boolean rather than a boolean, so that unset (null) differs from false; only a non-null
     * value is written.
     */
    public Boolean autoReconnect;
    public Address2 idToken;
    public Address2 refreshToken;
    /**
     * The one nested message written with Location2 as its class; the others use Address2.
     */
    public Location2 sessionRecord;
    public Address2 sessionKey;

    @Override
    public int getId() {
        return 13;
    }

    @Override
    public boolean isInitialized() {
        return accessToken != null;
    }

    @Override
    public void appendTo(TextBuilder sb, PrintOptions options) {
        sb.append("SignInRequest{");
        // Short options print only "SignInRequest{..}", with no fields.
        if (options.isShort()) {
            sb.append("..}");
            return;
        }
        // Tokens are never printed, only whether they are set.
        sb.append("accessToken*=" + hidden(accessToken) + ", autoReconnect=" + autoReconnect + ", idToken=" + hidden(idToken)
                + ", refreshToken=" + hidden(refreshToken) + ", sessionRecord=" + sessionRecord
                + ", sessionKey=" + hidden(sessionKey) + "}");
    }

    /**
     * Maps any value to "null" or "{..}", so the output tells only whether a token is present.
     */
    private static String hidden(Object value) {
        return value == null ? "null" : "{..}";
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2:
                accessToken = (Address2) reader.readMessage(registry);
                return true;
            case 3:
                // The boolean from readBool is boxed into autoReconnect, so reading field 3 always
                // leaves it non-null.
                autoReconnect = reader.readBool();
                return true;
            case 4:
                idToken = (Address2) reader.readMessage(registry);
                return true;
            case 5:
                refreshToken = (Address2) reader.readMessage(registry);
                return true;
            case 6:
                sessionRecord = (Location2) reader.readMessage(registry);
                return true;
            case 7:
                sessionKey = (Address2) reader.readMessage(registry);
                return true;
            default:
                return false;
        }
    }

    @Override
    public void writeTo(DelegatingAdapter out, boolean protect, Class selfClass) throws IOException {
        // A null selfClass skips the check; any other class throws before the type id is written.
        if (selfClass != null && !selfClass.equals(SignInRequest.class)) {
            throw new RuntimeException(SignInRequest.class + " does not extends " + selfClass);
        }
        out.writeInt32(1, 13);
        // The type id is already in out when a missing accessToken throws RequiredFieldException.
        if (accessToken == null) {
            throw new RequiredFieldException("SignInRequest", "accessToken");
        }
        // When protect is set, each group is passed its field's class; otherwise it gets null.
        out.writeGroup(2, protect, protect ? Address2.class : null, accessToken);
        if (autoReconnect != null) {
            out.writeBool(3, autoReconnect);
        }
        if (idToken != null) {
            out.writeGroup(4, protect, protect ? Address2.class : null, idToken);
        }
        if (refreshToken != null) {
            out.writeGroup(5, protect, protect ? Address2.class : null, refreshToken);
        }
        if (sessionRecord != null) {
            out.writeGroup(6, protect, protect ? Location2.class : null, sessionRecord);
        }
        if (sessionKey != null) {
            out.writeGroup(7, protect, protect ? Address2.class : null, sessionKey);
        }
    }

    @Override
    public String toString() {
        TextBuilder sb = new TextBuilder();
        appendTo(sb, PrintOptions.DEFAULT);
        return sb.toString();
    }
}
