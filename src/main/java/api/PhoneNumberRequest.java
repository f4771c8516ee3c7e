package api;

import app.dispatch6.DelegatingAdapter;
import app.format.PrintOptions;
import app.message.Address2;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.protocol.RequiredFieldException;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import java.io.IOException;

// Type id 3411 and field tags 2 to 4 (declaration order; field 1 is the type id) are this build's choice.
/**
 * Asks the server to send a sign-in code to a phone number; carries the reCAPTCHA token and,
 * when signing in again, the current access token. Answered by PhoneVerificationResponse (3412).
 */
public class PhoneNumberRequest implements ProtocolMessage {
    public String phone;
    public String reCaptchaToken;
    public Address2 accessToken;

    public PhoneNumberRequest() {
    }

    public PhoneNumberRequest(String phone) {
        this.phone = phone;
    }

    @Override
    public int getId() {
        return 3411;
    }

    @Override
    public boolean isInitialized() {
        return phone != null;
    }

    @Override
    public void appendTo(TextBuilder sb, PrintOptions options) {
        sb.append("PhoneNumberRequest{");
        if (options.isShort()) {
            sb.append("..}");
            return;
        }
        // The token is never printed, only whether it is set.
        sb.append("phone*=" + phone + ", reCaptchaToken=" + reCaptchaToken
                + ", accessToken=" + (accessToken == null ? "null" : "{..}") + "}");
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2:
                phone = reader.readString();
                return true;
            case 3:
                reCaptchaToken = reader.readString();
                return true;
            case 4:
                accessToken = (Address2) reader.readMessage(registry);
                return true;
            default:
                return false;
        }
    }

    @Override
    public void writeTo(DelegatingAdapter out, boolean protect, Class selfClass) throws IOException {
        if (selfClass != null && !selfClass.equals(PhoneNumberRequest.class)) {
            throw new RuntimeException(PhoneNumberRequest.class + " does not extends " + selfClass);
        }
        out.writeInt32(1, 3411);
        if (phone == null) {
            throw new RequiredFieldException("PhoneNumberRequest", "phone");
        }
        out.writeString(2, phone);
        if (reCaptchaToken != null) {
            out.writeString(3, reCaptchaToken);
        }
        if (accessToken != null) {
            out.writeGroup(4, protect, protect ? Address2.class : null, accessToken);
        }
    }

    @Override
    public String toString() {
        TextBuilder sb = new TextBuilder();
        appendTo(sb, PrintOptions.DEFAULT);
        return sb.toString();
    }
}
