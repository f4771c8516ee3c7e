/*
 * Carries an email address, which is required, and an optional reCaptcha token. The two values are
 * read from and written to the protocol stream as strings. mergeField maps tag 2 to email and tag
 * 4 to reCaptchaToken. writeTo emits id 2201 and then those tags, skipping a null token. appendTo
 * prints both through redactString with different level arguments.
 */
package app.api;

import app.dispatch6.DelegatingAdapter;
import app.log.RedactedContent;
import app.ui.BaseViewPresenter;
import fields.FieldAppender;
import java.io.IOException;
import app.format.PrintOptions;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.protocol.RequiredFieldException;
import app.text.TextBuilder;

public final class EmailVerificationRequest implements ProtocolMessage {

    // =========================================================================
    // Fields
    // =========================================================================

    public String email;
    public String reCaptchaToken;

    // =========================================================================
    // ProtocolMessage methods
    // =========================================================================

    @Override
    public boolean isInitialized() {
        // A missing email makes this return false and makes writeTo throw. reCaptchaToken is never
        // checked.
        return email != null;
    }

    @Override
    public int getId() {
        return 2201;
    }

    @Override
    public void appendTo(TextBuilder tb, PrintOptions options) {
        tb.append("EmailVerificationRequest{");
        if (options.isTerse()) {
            tb.append("..}");
        } else {
            final FieldAppender appender = new FieldAppender(3, tb, options);
            // The first argument to redactString is 2 for email and 3 for the token, so each field
            // is redacted under its own setting. Tags 2 and 4 are the same ones mergeField and
            // writeTo use.
            appender.appendStringField(2, "email*", RedactedContent.redactString(2, email));
            appender.appendStringField(4, "reCaptchaToken", RedactedContent.redactString(3, reCaptchaToken));
            tb.append("}");
        }
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter base, final int protoId) throws IOException {
        // There is no case for tag 3, so a field with that id falls to default and is reported as
        // not handled.
        switch (protoId) {
            case 2:
                email = reader.readString();
                return true;
            case 4:
                reCaptchaToken = reader.readString();
                return true;
            default:
                return false;
        }
    }

    // =========================================================================
    // public methods for publishing EmailVerificationRequest
    // =========================================================================

    @Override
    @SuppressWarnings({"unchecked"})
    public void writeTo(DelegatingAdapter out, boolean flat, final Class assumedType) throws IOException {
        if (assumedType != null && !assumedType.equals(EmailVerificationRequest.class)) {
            throw new RuntimeException(EmailVerificationRequest.class + " does not extends " + assumedType);
        }
        out.writeEnum(1, 2201);
        final Class declaredType = !(assumedType != null && assumedType.equals(EmailVerificationRequest.class)) ? assumedType : null;
        if (declaredType != null) {
            return;
        }
        final String email = this.email;
        if (email == null) {
            throw new RequiredFieldException("EmailVerificationRequest", "email");
        }
        // An empty string is non-null, so it passes the check above and is written.
        out.writeString(2, email);

        final String reCaptchaToken = this.reCaptchaToken;
        // A null token writes nothing for tag 4. Reading the message back then leaves
        // reCaptchaToken null.
        if (reCaptchaToken != null) {
            out.writeString(4, reCaptchaToken);
        }
    }

    /**
     * make string that represent this protocol message
     */
    @Override
    public String toString() {
        final TextBuilder tb = new TextBuilder();
        appendTo(tb, PrintOptions.DEFAULT);
        return tb.toString();
    }
}
