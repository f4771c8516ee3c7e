/*
 * Returns an optional status-change message text under message id 2473. mergeField reads it from
 * field 1, writeTo writes the id and then the text when present, and appendTo prints it redacted;
 * with no required field, isInitialized is always true.
 */
package app.api;

import app.dispatch6.DelegatingAdapter;
import fields.FieldAppender;
import app.log.RedactedContent;
import app.format.PrintOptions;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import app.util.Strings;
import java.io.IOException;

public final class PrepareStatusChangeResponse implements ProtocolMessage {

    public String statusChangeMessage;

    public PrepareStatusChangeResponse() {
        super();
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final int getId() {
        return 2473;
    }

    @Override
    public final void appendTo(TextBuilder write, PrintOptions policy) {
        write.append("PrepareStatusChangeResponse{");
        if(policy.isDepthExceeded()) {
            write.append("..}");
            return;
        }

        // No asterisk here, because the text is optional.
        new FieldAppender(3, write, policy).appendStringField(1, "statusChangeMessage", RedactedContent.redactString(1, this.statusChangeMessage));
        write.append("}");
    }

    @Override
    public final boolean mergeField(MessageReader reader, BaseViewPresenter registry, int field) throws IOException {
        // Any field other than 1 is left unconsumed; a repeated field 1 replaces the earlier text.
        if(field != 1) {
            return false;
        }

        this.statusChangeMessage = reader.readString();
        return true;
    }

    @Override
    public final void writeTo(DelegatingAdapter writer, boolean includeTypes, Class type) throws IOException {
        if(type != null && !type.equals(PrepareStatusChangeResponse.class)) {
            throw new RuntimeException(Strings.concat(String.valueOf(PrepareStatusChangeResponse.class), " does not extends ", String.valueOf(type)));
        }

        writer.writeEnum(1, 2473);
        // Type is null or this class by now, so the check passes whenever the method gets here.
        if((type != null && type.equals(PrepareStatusChangeResponse.class) ? null : type) == null) {
            // A null text writes nothing beyond the id; an empty string is still written.
            if(this.statusChangeMessage != null) {
                writer.writeString(1, this.statusChangeMessage);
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
