package api;

import app.api.EmailVerificationResult;
import app.dispatch6.DelegatingAdapter;
import app.format.PrintOptions;
import app.message.ChannelType;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.protocol.RequiredFieldException;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import java.io.IOException;

// Type id 3412 and field tags 2 to 6 (declaration order; field 1 is the type id) are this build's choice.
/**
 * The answer to a request for a phone code (PhoneNumberRequest, 3411): the result, the code length,
 * when the code was sent and when a new one may be asked for, and the channel it went by. Only
 * result is required.
 */
public class PhoneVerificationResponse extends AuthResponse implements ProtocolMessage {
    public EmailVerificationResult result;
    public int codeLength;
    public long sentAt;
    public long retryAt;
    public ChannelType channel;

    @Override
    public int getId() {
        return 3412;
    }

    @Override
    public boolean isInitialized() {
        return result != null;
    }

    @Override
    public void appendTo(TextBuilder sb, PrintOptions options) {
        sb.append("PhoneVerificationResponse{");
        if (options.isShort()) {
            sb.append("..}");
            return;
        }
        sb.append("result*=" + result + ", codeLength=" + codeLength + ", sentAt=" + sentAt
                + ", retryAt=" + retryAt + ", channel=" + channel + "}");
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2:
                result = EmailVerificationResult.fromCode(reader.readInt32());
                return true;
            case 3:
                codeLength = reader.readInt32();
                return true;
            case 4:
                sentAt = reader.readInt64();
                return true;
            case 5:
                retryAt = reader.readInt64();
                return true;
            case 6:
                channel = ChannelType.fromCode(reader.readInt32());
                return true;
            default:
                return false;
        }
    }

    @Override
    public void writeTo(DelegatingAdapter out, boolean protect, Class selfClass) throws IOException {
        if (selfClass != null && !selfClass.equals(PhoneVerificationResponse.class)) {
            throw new RuntimeException(PhoneVerificationResponse.class + " does not extends " + selfClass);
        }
        out.writeInt32(1, 3412);
        if (result == null) {
            throw new RequiredFieldException("PhoneVerificationResponse", "result");
        }
        out.writeInt32(2, result.code);
        // Zero means unset for the numbers, as in EmailVerificationResponse.
        if (codeLength != 0) {
            out.writeInt32(3, codeLength);
        }
        if (sentAt != 0L) {
            out.writeInt64(4, sentAt);
        }
        if (retryAt != 0L) {
            out.writeInt64(5, retryAt);
        }
        if (channel != null) {
            out.writeInt32(6, channel.code);
        }
    }

    @Override
    public String toString() {
        TextBuilder sb = new TextBuilder();
        appendTo(sb, PrintOptions.DEFAULT);
        return sb.toString();
    }
}
