/*
 * Protocol message that cancels adding a card, carrying one required card id. It follows the same
 * decode, check, write and print steps as the other messages here. Its appendTo, however, prints
 * the single field by hand instead of through FieldAppender.
 */
package app.api;

import app.dispatch6.DelegatingAdapter;
import app.log.RedactedContent;
import app.message.Address2;
import app.format.FieldView;
import app.format.PrintOptions;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.protocol.RequiredFieldException;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import app.util.PrintUtils;
import java.io.IOException;

public final class CancelAddCardRequest implements ProtocolMessage {
    public Address2 cardId;

    @Override
    public boolean isInitialized() {
        return cardId != null;
    }

    @Override
    public int getId() { return 912; }

    @Override
    public void appendTo(TextBuilder sb, PrintOptions contentSettings) {
        sb.append("CancelAddCardRequest{");
        if (contentSettings.isCollapsed()) {
            sb.append("..}");
            return;
        }
        // Both the printed value and the null check use the redacted result rather than cardId
        // itself.
        ProtocolMessage redacted = RedactedContent.hashValue(cardId, 1);
        FieldView fieldData = contentSettings.forField(2);
        // The field is printed only if the options do not exclude field 2 and it either has a
        // value or nulls are to be shown. With cardId null and nulls hidden, the output is just
        // CancelAddCardRequest{}.
        if (!fieldData.isExcluded() && ((redacted != null) || fieldData.includesNulls())) {
            sb.builder.append("cardId*");
            sb.append("=");
            // A collapsed field prints {..}; otherwise the nested message is printed through
            // PrintUtils.dispatch with the field's own options.
            if (redacted == null)
                sb.append("null");
            else if (fieldData.isCollapsed())
                sb.append("{..}");
            else
                PrintUtils.dispatch(redacted, fieldData, sb);
        }
        sb.append("}");
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter secretsFactory, int fieldId) {
        switch (fieldId) {
            case 2:
                cardId = (Address2)reader.readMessage(secretsFactory);
                return true;
            default:
                return false;
        }
    }

    @Override
    public void writeTo(DelegatingAdapter writer, boolean omitFieldNames, Class refClz) throws IOException {
        if ((refClz != null) && !refClz.equals(CancelAddCardRequest.class))
            throw new RuntimeException(CancelAddCardRequest.class + " does not extends " + refClz);
        Class childClz = null;
        // The message id, same as getId, is written as field 1 before cardId is checked.
        writer.writeEnum(1, 912);
        if ((refClz == null) || !refClz.equals(CancelAddCardRequest.class))
            childClz = refClz;
        if (childClz == null) {
            childClz = null;
            // A null cardId throws RequiredFieldException with only field 1 written.
            if (cardId == null)
                throw new RequiredFieldException("CancelAddCardRequest", "cardId");
            if (omitFieldNames)
                childClz = Address2.class;
            writer.writeGroup(2, omitFieldNames, childClz, cardId);
        }
    }

    @Override
    public String toString() {
        TextBuilder res = new TextBuilder();
        appendTo(res, PrintOptions.DEFAULT);
        return res.toString();
    }
}
