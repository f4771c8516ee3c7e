/*
 * Asks to join a referral with a single required referral code, under message id 311 in field 2.
 * mergeField reads the string, writeTo writes the id and then the code, throwing
 * RequiredFieldException when it is null, and appendTo prints it redacted.
 */
package app.api;

import app.dispatch6.DelegatingAdapter;
import fields.FieldAppender;
import app.log.RedactedContent;
import app.format.PrintOptions;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.protocol.RequiredFieldException;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import app.util.Strings;
import java.io.IOException;

public final class JoinReferralRequest implements ProtocolMessage {

    public String referralCode;

    public JoinReferralRequest() {
        super();
    }

    @Override
    public final boolean isInitialized() {
        return this.referralCode != null;
    }

    @Override
    public final int getId() {
        return 311;
    }

    @Override
    public final void appendTo(TextBuilder write, PrintOptions policy) {
        write.append("JoinReferralRequest{");
        if(policy.isDepthExceeded()) {
            write.append("..}");
            return;
        }

        // The asterisk marks referralCode as the field isInitialized requires.
        new FieldAppender(3, write, policy).appendStringField(2, "referralCode*", RedactedContent.redactString(1, this.referralCode));
        write.append("}");
    }

    @Override
    public final boolean mergeField(MessageReader reader, BaseViewPresenter registry, int field) throws IOException {
        // Only field 2 is consumed; a repeated field 2 replaces the earlier code.
        if(field != 2) {
            return false;
        }

        this.referralCode = reader.readString();
        return true;
    }

    @Override
    public final void writeTo(DelegatingAdapter writer, boolean includeTypes, Class type) throws IOException {
        if(type != null && !type.equals(JoinReferralRequest.class)) {
            throw new RuntimeException(Strings.concat(String.valueOf(JoinReferralRequest.class), " does not extends ", String.valueOf(type)));
        }

        writer.writeEnum(1, 311);
        // The prior check leaves type null or this class, so this always holds.
        if((type != null && type.equals(JoinReferralRequest.class) ? null : type) == null) {
            // An empty string passes this check; only null is refused.
            if(this.referralCode == null) {
                throw new RequiredFieldException("JoinReferralRequest", "referralCode");
            }

            writer.writeString(2, this.referralCode);
        }
    }

    @Override
    public final String toString() {
        TextBuilder builder = new TextBuilder();
        appendTo(builder, PrintOptions.DEFAULT);
        return builder.toString();
    }
}
