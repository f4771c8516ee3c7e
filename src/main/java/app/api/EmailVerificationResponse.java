/*
 * Reports the outcome of an email verification request under message id 2202, with a required
 * result, an optional code length and four timestamps. mergeField reads fields 2 to 7, writeTo
 * emits the id, the result code and every nonzero number, and appendTo prints all of them through
 * RedactedContent. writeTo throws RequiredFieldException when result is null.
 */
package app.api;

import app.dispatch6.DelegatingAdapter;
import fields.FieldAppender;
import app.layout.TensorUtils;
import app.log.RedactedContent;
import app.format.PrintOptions;
import app.protocol.MessageParseException;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.protocol.RequiredFieldException;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import app.util.Strings;
import java.io.IOException;

public final class EmailVerificationResponse implements ProtocolMessage {

    public EmailVerificationResult result;

    public int codeLength;

    /**
     * Timestamp fields are primitives, so zero stands for absent: a zero is never written, and an
     * unsent field reads back as zero.
     */
    public long serverTime;

    public long sentAt;

    public long retryAt;

    public long callAt;

    public EmailVerificationResponse() {
        super();
    }

    @Override
    public final boolean isInitialized() {
        return this.result != null;
    }

    @Override
    public final int getId() {
        return 2202;
    }

    @Override
    public final void appendTo(TextBuilder write, PrintOptions policy) {
        write.append("EmailVerificationResponse{");
        if(policy.isDepthExceeded()) {
            write.append("..}");
            return;
        }

        FieldAppender printer = new FieldAppender(3, write, policy);
        printer.appendObjectField("result*", 2, RedactedContent.redactObject(1, this.result));
        // codeLength goes through the int helper, while the long fields are boxed so they print as
        // objects.
        TensorUtils.appendIntField(this.codeLength, 1, printer, 3, "codeLength");
        printer.appendObjectField("serverTime", 4, RedactedContent.redactObject(1, Long.valueOf(this.serverTime)));
        printer.appendObjectField("sentAt", 5, RedactedContent.redactObject(1, Long.valueOf(this.sentAt)));
        printer.appendObjectField("retryAt", 6, RedactedContent.redactObject(1, Long.valueOf(this.retryAt)));
        printer.appendObjectField("callAt", 7, RedactedContent.redactObject(1, Long.valueOf(this.callAt)));
        write.append("}");
    }

    @Override
    public final boolean mergeField(MessageReader reader, BaseViewPresenter registry, int field) throws MessageParseException {
        switch(field) {
            case 2: {
                // Whatever EmailVerificationResult.fromCode returns for the code is stored; if
                // that is null, isInitialized becomes false.
                this.result = EmailVerificationResult.fromCode(reader.readInt32());
                return true;
            }
            case 3: {
                this.codeLength = reader.readInt32();
                return true;
            }
            case 4: {
                this.serverTime = reader.readInt64();
                return true;
            }
            case 5: {
                this.sentAt = reader.readInt64();
                return true;
            }
            case 6: {
                this.retryAt = reader.readInt64();
                return true;
            }
            case 7: {
                this.callAt = reader.readInt64();
                return true;
            }
        }

        // Field numbers outside 2 to 7 are left unconsumed.
        return false;
    }

    @Override
    public final void writeTo(DelegatingAdapter writer, boolean includeTypes, Class type) throws IOException {
        if(type != null && !type.equals(EmailVerificationResponse.class)) {
            throw new RuntimeException(Strings.concat(String.valueOf(EmailVerificationResponse.class), " does not extends ", String.valueOf(type)));
        }

        writer.writeEnum(1, 2202);
        // Type is already null or this class here, so the fields are always written.
        if((type != null && type.equals(EmailVerificationResponse.class) ? null : type) == null) {
            // The required result is checked before any field after the id is written.
            if(this.result == null) {
                throw new RequiredFieldException("EmailVerificationResponse", "result");
            }

            writer.writeInt32(2, this.result.code);
            // Zero values are skipped: codeLength 0 and serverTime 0 leave fields 3 and 4 out,
            // while codeLength 6 is written.
            if(this.codeLength != 0) {
                writer.writeEnum(3, this.codeLength);
            }

            if(this.serverTime != 0L) {
                writer.writeInt64(4, this.serverTime);
            }

            if(this.sentAt != 0L) {
                writer.writeInt64(5, this.sentAt);
            }

            if(this.retryAt != 0L) {
                writer.writeInt64(6, this.retryAt);
            }

            if(this.callAt != 0L) {
                writer.writeInt64(7, this.callAt);
            }
        }
    }

    @Override
    public final String toString() {
        TextBuilder builder = new TextBuilder();
        appendTo(builder, PrintOptions.DEFAULT);
        return builder.toString();
    }
}
