/*
 * Carries the outcome of an offer-acceptance exchange under message id 606, as one required enum
 * field numbered 3 on the wire. mergeField decodes the integer into the result, writeTo emits the
 * id and then the result code, and appendTo and toString render it as text with redaction applied.
 * The result stays null until a known code is merged or it is assigned directly, and writeTo
 * throws RequiredFieldException while it is null.
 */
package app.api;

import app.dispatch6.DelegatingAdapter;
import app.layout.TensorUtils;
import app.log.RedactedContent;
import app.format.FieldView;
import app.format.PrintOptions;
import app.protocol.MessageParseException;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.protocol.RequiredFieldException;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import app.util.Strings;
import java.io.IOException;

public final class AcceptOfferResponse implements ProtocolMessage {

    public AcceptOfferResult result;

    public AcceptOfferResponse() {
        super();
    }

    @Override
    public final boolean isInitialized() {
        return this.result != null;
    }

    @Override
    public final int getId() {
        return 606;
    }

    @Override
    public final void appendTo(TextBuilder write, PrintOptions policy) {
        write.append("AcceptOfferResponse{");
        // Past the allowed print depth the braces are closed with a placeholder, so nothing inside
        // this message is printed.
        if(policy.isDepthExceeded()) {
            write.append("..}");
            return;
        }

        // The value is redacted before the visibility and size checks run; when appendAndCheck
        // returns true, the literal {..} is printed in its place.
        Object value = RedactedContent.redactObject(1, this.result);
        FieldView fieldPolicy = policy.forField(3);
        if(!fieldPolicy.isHidden()) {
            if(TensorUtils.appendAndCheck(write.buffer, "result*", write, "=", fieldPolicy)) {
                write.append("{..}");
            }
            else {
                write.appendValue(value);
            }
        }

        write.append("}");
    }

    @Override
    public final boolean mergeField(MessageReader reader, BaseViewPresenter registry, int field) throws MessageParseException {
        AcceptOfferResult value = null;
        if(field != 3) {
            return false;
        }

        // Only codes 1 to 4 map to a result; any other code, for example 9, leaves value null, so
        // result is cleared and isInitialized turns false.
        switch(reader.readInt32()) {
            case 1: {
                value = AcceptOfferResult.SUCCEEDED;
                break;
            }
            case 2: {
                value = AcceptOfferResult.FAILED;
                break;
            }
            case 3: {
                value = AcceptOfferResult.NOT_ENOUGH_CREDIT;
                break;
            }
            case 4: {
                value = AcceptOfferResult.SWITCHING_SUBSCRIPTION;
                break;
            }
        }

        this.result = value;
        return true;
    }

    @Override
    public final void writeTo(DelegatingAdapter writer, boolean includeTypes, Class type) throws IOException {
        if(type != null && !type.equals(AcceptOfferResponse.class)) {
            throw new RuntimeException(Strings.concat(String.valueOf(AcceptOfferResponse.class), " does not extends ", String.valueOf(type)));
        }

        writer.writeEnum(1, 606);
        // After the check above, type is either null or this class, so this condition always holds
        // and the result is always written.
        if((type != null && type.equals(AcceptOfferResponse.class) ? null : type) == null) {
            if(this.result == null) {
                throw new RequiredFieldException("AcceptOfferResponse", "result");
            }

            writer.writeInt32(3, this.result.code);
        }
    }

    @Override
    public final String toString() {
        TextBuilder builder = new TextBuilder();
        appendTo(builder, PrintOptions.DEFAULT);
        return builder.toString();
    }
}
