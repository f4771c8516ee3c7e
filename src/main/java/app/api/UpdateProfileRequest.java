package app.api;

import app.dispatch6.DelegatingAdapter;
import app.format.PrintOptions;
import app.message.ContactType;
import app.text.TextBuilder;
import java.io.IOException;

/**
 * Message 138: changes the profile's contact (phone or e-mail) once its code is confirmed. Only
 * BaseRequest's fields; MergeAccountRequest (178) is the same request for a contact that another
 * account already owns.
 */
public final class UpdateProfileRequest extends BaseRequest {

    public UpdateProfileRequest() {
    }

    public UpdateProfileRequest(String contact, ContactType contactType) {
        super(contact, contactType);
    }

    @Override
    public int getId() {
        return 138;
    }

    @Override
    public void appendTo(TextBuilder sb, PrintOptions options) {
        sb.append("UpdateProfileRequest{");
        if (options.isShort()) {
            sb.append("..}");
            return;
        }
        super.appendTo(sb, options);
        sb.append("}");
    }

    @Override
    public void writeTo(DelegatingAdapter out, boolean protect, Class selfClass) throws IOException {
        if (selfClass != null && !selfClass.equals(UpdateProfileRequest.class)) {
            super.writeTo(out, protect, selfClass);
            return;
        }
        out.writeInt32(1, 138);
        super.writeContents(out, protect, null);
    }

    @Override
    public String toString() {
        TextBuilder sb = new TextBuilder();
        appendTo(sb, PrintOptions.DEFAULT);
        return sb.toString();
    }
}
