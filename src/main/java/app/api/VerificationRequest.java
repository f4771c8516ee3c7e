/*
 * A wire message with one string field: writeTo puts the type id under field 1 and the phone under
 * field 2 only when it is non-null, mergeField reads field 2 and returns false for other numbers,
 * and toString goes through appendTo with the default options.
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
 * A request to update the user's own profile; the profile screen sets only the emergency phone
 * (null clears it). Its type id, 3145, is this build's own.
 */
public final class VerificationRequest implements ProtocolMessage {
    public String emergencyPhone;

    @Override
    public int getId() {
        return 3145;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void appendTo(TextBuilder sb, PrintOptions options) {
        sb.append("VerificationRequest{");
        // Short printing stops after the type name, so the phone number is left out of the text.
        if (options.isShort()) {
            sb.append("..}");
            return;
        }
        sb.append("emergencyPhone=" + emergencyPhone + "}");
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2:
                emergencyPhone = reader.readString();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void writeTo(DelegatingAdapter out, boolean protect, Class selfClass) throws IOException {
        // A null selfClass skips the check; any other class throws before any field is written.
        if (selfClass != null && !selfClass.equals(VerificationRequest.class)) {
            throw new RuntimeException(VerificationRequest.class + " does not extends " + selfClass);
        }
        out.writeInt32(1, 3145);
        // A null phone writes no field 2, so a reader of that output leaves the field null.
        if (emergencyPhone != null) {
            out.writeString(2, emergencyPhone);
        }
    }

    @Override
    public String toString() {
        TextBuilder sb = new TextBuilder();
        appendTo(sb, PrintOptions.DEFAULT);
        return sb.toString();
    }
}
