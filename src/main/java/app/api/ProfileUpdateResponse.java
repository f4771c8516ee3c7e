/*
 * Wraps one required result that travels as the int code of a ProfileUpdateResult. mergeField maps
 * the code back to a constant, and isInitialized stays false until that succeeds. writeTo refuses
 * to write without a result.
 */
package app.api;

import app.dispatch6.DelegatingAdapter;
import app.format.PrintOptions;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.protocol.RequiredFieldException;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import java.io.IOException;

// Type id 140 and field tag 2 (field 1 is the type id) are this build's choice.
/** The server's answer to a profile update (ProfileUpdateRequest, 139): only UPDATED is a success. */
public final class ProfileUpdateResponse implements ProtocolMessage {
    public ProfileUpdateResult result;

    @Override
    public int getId() {
        return 140;
    }

    @Override
    public boolean isInitialized() {
        return result != null;
    }

    @Override
    public void appendTo(TextBuilder sb, PrintOptions options) {
        sb.append("ProfileUpdateResponse{");
        if (options.isShort()) {
            sb.append("..}");
            return;
        }
        // The asterisk marks the required field.
        sb.append("result*=" + result + "}");
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter registry, int fieldNumber) throws IOException {
        // Any field other than 2, including the type id in field 1, is refused with false.
        if (fieldNumber != 2) {
            return false;
        }
        int code = reader.readInt32();
        // Every constant is compared. A code that matches none leaves result as it was, which is
        // null on a fresh message, while the field still counts as read.
        for (ProfileUpdateResult value : ProfileUpdateResult.values()) {
            if (value.code == code) {
                result = value;
            }
        }
        return true;
    }

    @Override
    public void writeTo(DelegatingAdapter out, boolean protect, Class selfClass) throws IOException {
        if (selfClass != null && !selfClass.equals(ProfileUpdateResponse.class)) {
            throw new RuntimeException(ProfileUpdateResponse.class + " does not extends " + selfClass);
        }
        out.writeInt32(1, 140);
        // This check comes after the type id is written; a null result throws
        // RequiredFieldException naming the message and the field.
        if (result == null) {
            throw new RequiredFieldException("ProfileUpdateResponse", "result");
        }
        out.writeInt32(2, result.code);
    }

    @Override
    public String toString() {
        TextBuilder sb = new TextBuilder();
        appendTo(sb, PrintOptions.DEFAULT);
        return sb.toString();
    }
}
