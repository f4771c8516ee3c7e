/*
 * Holds two optional strings that mergeField reads from fields 2 and 3 and writeTo writes back
 * under the same tags after the type id in field 1. A null field is skipped, so a message with
 * neither field set carries only the id.
 */
package app.api;

import app.dispatch6.DelegatingAdapter;
import app.format.PrintOptions;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import java.io.IOException;

/**
 * Message 139, sent when the user saves the profile page: the new display name and the new avatar
 * (encoded image). A null field is left unchanged on the server.
 */
public final class ProfileUpdateRequest implements ProtocolMessage {
    public String name;
    public String avatar;

    @Override
    public int getId() {
        return 139;
    }

    @Override
    public boolean isInitialized() {
        // No field is required, so a message with both fields null still counts as complete.
        return true;
    }

    @Override
    public void appendTo(TextBuilder sb, PrintOptions options) {
        sb.append("ProfileUpdateRequest{");
        if (options.isShort()) {
            sb.append("..}");
            return;
        }
        // The avatar is shown by size only.
        sb.append("name=" + name + ", avatar=" + (avatar == null ? "null" : avatar.length() + " chars") + "}");
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter registry, int fieldNumber) throws IOException {
        // Fields 2 and 3 match the tags writeTo uses; reading a field again overwrites the earlier
        // value.
        switch (fieldNumber) {
            case 2:
                name = reader.readString();
                return true;
            case 3:
                avatar = reader.readString();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void writeTo(DelegatingAdapter out, boolean protect, Class selfClass) throws IOException {
        if (selfClass != null && !selfClass.equals(ProfileUpdateRequest.class)) {
            throw new RuntimeException(ProfileUpdateRequest.class + " does not extends " + selfClass);
        }
        // The type id is always written first, as field 1, before any data field.
        out.writeInt32(1, 139);
        // Only set strings go out; an empty string is still written, since the check is for null
        // only.
        if (name != null) {
            out.writeString(2, name);
        }
        if (avatar != null) {
            out.writeString(3, avatar);
        }
    }

    @Override
    public String toString() {
        TextBuilder sb = new TextBuilder();
        appendTo(sb, PrintOptions.DEFAULT);
        return sb.toString();
    }
}
