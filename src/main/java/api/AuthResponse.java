/*
 * Maps message 131 between the wire and two holder objects. mergeField reads tags 2 and 3 into the
 * profile's first and last names, appends each tag-4 message to sessionInfo.profiles and sets
 * sessionInfo.pending from tag 5. writeTo writes the type id under tag 1 and then the same fields
 * in tag order. Both holders are final and created with the message, so decoding fills them in
 * place. appendTo prints only sessionInfo.size() and the pending flag, never the names.
 */
package api;

import app.api.ProfileAndCompany;
import app.api.SessionInfo;
import app.dispatch6.DelegatingAdapter;
import app.format.PrintOptions;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import java.io.IOException;
import java.util.ArrayList;

// Field tags 2 to 5 are this build's choice; 6 (the profile's extra) is not read here.
/**
 * A successful answer to a sign-in request (message 131, AuthSucceededResponse): the user's name
 * (fields 2, 3: the profile), the profiles the user may act as (4, each a ProfileAndCompany) and
 * whether more is still pending (5): the session info.
 */
public class AuthResponse implements ProtocolMessage {
    /**
     * Created with the message and never replaced, so a decoded message has a non-null profile
     * even when tags 2 and 3 never arrive.
     */
    public final ProfileResponse profile = new ProfileResponse();
    public final SessionInfo sessionInfo = new SessionInfo();

    @Override
    public int getId() {
        return 131;
    }

    @Override
    public boolean isInitialized() {
        // No field is required, so even an empty message counts as complete.
        return true;
    }

    @Override
    public void appendTo(TextBuilder sb, PrintOptions options) {
        sb.append("AuthResponse{");
        if (options.isShort()) {
            sb.append("..}");
            return;
        }
        sb.append("profiles=" + sessionInfo.size() + ", pending=" + sessionInfo.pending + "}");
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2:
                profile.firstName = reader.readString();
                return true;
            case 3:
                profile.lastName = reader.readString();
                return true;
            case 4:
                // The list is made on the first tag-4 entry, so it stays null when none arrive,
                // and writeTo then writes no tag 4. Each later entry appends, so three tag-4
                // entries give a list of three in wire order.
                if (sessionInfo.profiles == null) {
                    sessionInfo.profiles = new ArrayList();
                }
                // Each nested message is cast to ProfileAndCompany; a message of another type
                // under this tag throws ClassCastException.
                sessionInfo.profiles.add((ProfileAndCompany) reader.readMessage(registry));
                return true;
            case 5:
                sessionInfo.pending = reader.readBool();
                return true;
            default:
                // Tag 1, where writeTo puts the type id, and any unknown tag are not consumed here
                // and return false.
                return false;
        }
    }

    @Override
    public void writeTo(DelegatingAdapter out, boolean protect, Class selfClass) throws IOException {
        // A non-null selfClass must be exactly AuthResponse; any other class throws before
        // anything is written.
        if (selfClass != null && !selfClass.equals(AuthResponse.class)) {
            throw new RuntimeException(AuthResponse.class + " does not extends " + selfClass);
        }
        // The type id goes first, under tag 1, ahead of every data field.
        out.writeInt32(1, 131);
        if (profile.firstName != null) {
            out.writeString(2, profile.firstName);
        }
        if (profile.lastName != null) {
            out.writeString(3, profile.lastName);
        }
        if (sessionInfo.profiles != null) {
            for (Object entry : sessionInfo.profiles) {
                // ProfileAndCompany is passed as the element class only when protect is true;
                // otherwise null is passed.
                out.writeGroup(4, protect, protect ? ProfileAndCompany.class : null, entry);
            }
        }
        // pending is written with no null check, unlike the fields above.
        out.writeBool(5, sessionInfo.pending);
    }

    @Override
    public String toString() {
        TextBuilder sb = new TextBuilder();
        appendTo(sb, PrintOptions.DEFAULT);
        return sb.toString();
    }
}
