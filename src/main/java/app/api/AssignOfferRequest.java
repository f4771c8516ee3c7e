/*
 * Protocol message that assigns one offer to an assignee, both given as required nested ids.
 * mergeField reads fields 2 and 3, and isInitialized requires both. writeTo emits the message id
 * and then each id as a group, and appendTo prints both through RedactedContent.hashValue.
 */
package app.api;

import app.dispatch6.DelegatingAdapter;
import fields.FieldAppender;
import app.log.RedactedContent;
import app.message.Address2;
import app.format.PrintOptions;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.protocol.RequiredFieldException;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import java.io.IOException;

public final class AssignOfferRequest implements ProtocolMessage {
    public Address2 offerId;
    public Address2 assigneeId;

    @Override
    public boolean isInitialized() {
        return offerId != null
            && assigneeId != null
        ;
    }

    @Override
    public int getId() { return 524; }

    @Override
    public void appendTo(TextBuilder sb, PrintOptions contentSettings) {
        sb.append("AssignOfferRequest{");
        if (contentSettings.isCollapsed()) {
            sb.append("..}");
            return;
        }
        FieldAppender printer = new FieldAppender(3, sb, contentSettings);
        printer.appendMessage(2, "offerId*", RedactedContent.hashValue(offerId, 1));
        printer.appendMessage(3, "assigneeId*", RedactedContent.hashValue(assigneeId, 1));
        sb.append("}");
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter secretsFactory, int fieldId) {
        switch (fieldId) {
            case 2:
                offerId = (Address2)reader.readMessage(secretsFactory);
                return true;
            case 3:
                assigneeId = (Address2)reader.readMessage(secretsFactory);
                return true;
            default:
                return false;
        }
    }

    @Override
    public void writeTo(DelegatingAdapter writer, boolean omitFieldNames, Class refClz) throws IOException {
        // Rejects any class other than null or this one before writing anything.
        if ((refClz != null) && !refClz.equals(AssignOfferRequest.class))
            throw new RuntimeException(AssignOfferRequest.class + " does not extends " + refClz);
        Class childClz = null;
        // Field 1 is the message id, matching getId, and is written before the required checks.
        writer.writeEnum(1, 524);
        // refClz is null or this class here, so childClz stays null and the body is written.
        if ((refClz == null) || !refClz.equals(AssignOfferRequest.class))
            childClz = refClz;
        if (childClz == null) {
            // childClz is reset before each nested write and set to Address2 only when field names
            // are omitted.
            childClz = null;
            if (offerId == null)
                throw new RequiredFieldException("AssignOfferRequest", "offerId");
            if (omitFieldNames)
                childClz = Address2.class;
            writer.writeGroup(2, omitFieldNames, childClz, offerId);
            childClz = null;
            // A null assigneeId throws after offerId has already been written as field 2.
            if (assigneeId == null)
                throw new RequiredFieldException("AssignOfferRequest", "assigneeId");
            if (omitFieldNames)
                childClz = Address2.class;
            writer.writeGroup(3, omitFieldNames, childClz, assigneeId);
        }
    }

    @Override
    public String toString() {
        TextBuilder res = new TextBuilder();
        appendTo(res, PrintOptions.DEFAULT);
        return res.toString();
    }
}
