/*
 * Carries the app's introduction as message 10. It holds two required strings (appId and locale),
 * an optional session token, timezone and installation id, a skipRegistration flag and a repeated
 * list of extra entries. mergeField maps tags 2 to 8 onto these fields. writeTo writes the type id
 * under tag 1 and then the fields in tag order, throwing RequiredFieldException when appId or
 * locale is missing.
 */
package api;

import app.dispatch6.DelegatingAdapter;
import app.message.Address2;
import app.message.StringEntry;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.protocol.RequiredFieldException;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import app.format.PrintOptions;

/**
 * Message 10, the first request of a session: the app introduces itself. appId and locale are
 * required. The server answers with InitializeResponse (11).
 */
public final class InitRequest implements ProtocolMessage {
    public String appId;
    public String locale;
    public String sessionToken;
    public String timezone;
    public Address2 installationId;
    /**
     * A primitive, so it defaults to false and is always written under tag 7, even when false.
     */
    public boolean skipRegistration;
    /** StringEntry key/value pairs. */
    public List extraFields;

    @Override
    public int getId() {
        return 10;
    }

    @Override
    public boolean isInitialized() {
        // Only the two required strings are checked; every other field may be absent.
        return appId != null && locale != null;
    }

    @Override
    public void appendTo(TextBuilder sb, PrintOptions options) {
        sb.append("InitRequest{");
        // In short form no field is printed, so the token is not shown either.
        if (options.isShort()) {
            sb.append("..}");
            return;
        }
        // The session token is never printed.
        sb.append("appId*=" + appId + ", locale*=" + locale + ", sessionToken=" + (sessionToken == null ? "null" : "{..}")
                + ", timezone=" + timezone + ", installationId=" + installationId + ", skipRegistration=" + skipRegistration
                + ", extraFields=" + extraFields + "}");
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2:
                appId = reader.readString();
                return true;
            case 3:
                locale = reader.readString();
                return true;
            case 4:
                sessionToken = reader.readString();
                return true;
            case 5:
                timezone = reader.readString();
                return true;
            case 6:
                // The installation id arrives as a nested message and is cast to Address2.
                installationId = (Address2) reader.readMessage(registry);
                return true;
            case 7:
                skipRegistration = reader.readBool();
                return true;
            case 8:
                // The extras list is made on the first tag-8 entry and appended to afterwards.
                // Entries are stored as read, with no cast, so the list holds whatever the reader
                // returns for this tag.
                if (extraFields == null) {
                    extraFields = new ArrayList();
                }
                extraFields.add(reader.readMessage(registry));
                return true;
            default:
                // Tag 1 and unknown tags are not consumed and return false.
                return false;
        }
    }

    @Override
    public void writeTo(DelegatingAdapter out, boolean protect, Class selfClass) throws IOException {
        if (selfClass != null && !selfClass.equals(InitRequest.class)) {
            throw new RuntimeException(InitRequest.class + " does not extends " + selfClass);
        }
        out.writeInt32(1, 10);
        // The required checks run in tag order after tag 1 is written, so when both are missing
        // the exception names appId.
        if (appId == null) {
            throw new RequiredFieldException("InitRequest", "appId");
        }
        out.writeString(2, appId);
        if (locale == null) {
            throw new RequiredFieldException("InitRequest", "locale");
        }
        out.writeString(3, locale);
        // Optional strings are written only when non-null; an empty string is still written.
        if (sessionToken != null) {
            out.writeString(4, sessionToken);
        }
        if (timezone != null) {
            out.writeString(5, timezone);
        }
        if (installationId != null) {
            out.writeGroup(6, protect, protect ? Address2.class : null, installationId);
        }
        out.writeBool(7, skipRegistration);
        if (extraFields != null) {
            for (Object entry : extraFields) {
                // Each entry is cast to ProtocolMessage before writing, and an element of another
                // type throws ClassCastException. StringEntry is passed as the element class only
                // when protect is true.
                out.writeGroup(8, protect, protect ? StringEntry.class : null, (ProtocolMessage) entry);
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
