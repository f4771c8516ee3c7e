/*
 * Protocol message asking to dispose of one object, identified by a kind and an id, with an
 * optional integer reason. mergeField fills the fields one wire field at a time, and isInitialized
 * reports whether both required fields are set. writeTo emits the message id and then the fields,
 * while appendTo and toString render a redacted text form. The kind travels as an integer code,
 * which mergeField maps back to an ObjectType through its own switch.
 */
package app.api;

import app.dispatch6.DelegatingAdapter;
import fields.FieldAppender;
import app.log.RedactedContent;
import app.message.Address2;
import app.format.PrintOptions;
import app.protocol.MessageParseException;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.protocol.RequiredFieldException;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import app.util.PrintUtils;
import java.io.IOException;

public final class ApiDisposeObject implements ProtocolMessage {
    /**
     * Required. It is null after decoding any code that mergeField does not map, such as 5.
     */
    public ObjectType type;
    public Address2 objectId;
    /**
     * Optional. Zero counts as absent, so writeTo skips it, and a decoded message without field 4
     * keeps 0.
     */
    public int reason;

    @Override
    public boolean isInitialized() {
        return type != null
            && objectId != null
        ;
    }

    @Override
    public int getId() { return 200; }

    @Override
    public void appendTo(TextBuilder sb, PrintOptions contentSettings) {
        sb.append("ApiDisposeObject{");
        if (contentSettings.isCollapsed()) {
            sb.append("..}");
            return;
        }
        FieldAppender printer = new FieldAppender(3, sb, contentSettings);
        // Labels ending in an asterisk mark the fields that writeTo requires.
        printer.appendValue("type*", 2, RedactedContent.redactObject(1, type));
        printer.appendMessage(3, "objectId*", RedactedContent.hashValue(objectId, 1));
        PrintUtils.appendIntField(reason, 1, printer, 4, "reason");
        sb.append("}");
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter secretsFactory, int fieldId)
        throws MessageParseException
    {
        switch (fieldId) {
            case 2:
                // Stays null for unlisted codes, so an unknown kind still consumes the value and
                // returns true, but leaves the message uninitialized.
                ObjectType enumValue = null;
                int rawValue = reader.readInt();
                switch (rawValue) {
                    case 1:
                        enumValue = ObjectType.OFFER;
                        break;
                    case 2:
                        enumValue = ObjectType.ORDER;
                        break;
                    case 3:
                        enumValue = ObjectType.DRIVER;
                        break;
                    case 4:
                        enumValue = ObjectType.DISPATCHER;
                        break;
                    case 6:
                        enumValue = ObjectType.PAYMENT_ACCOUNT;
                        break;
                    case 7:
                        enumValue = ObjectType.PROPOSAL;
                        break;
                    case 8:
                        enumValue = ObjectType.REFERRAL;
                        break;
                    case 9:
                        enumValue = ObjectType.COUPON;
                        break;
                    case 10:
                        enumValue = ObjectType.RADAR_DRIVER;
                        break;
                    case 11:
                        enumValue = ObjectType.MERCHANT;
                        break;
                    case 12:
                        enumValue = ObjectType.NOTIFICATION;
                        break;
                }
                type = enumValue;
                return true;
            case 3:
                objectId = (Address2)reader.readMessage(secretsFactory);
                return true;
            case 4:
                reason = reader.readInt();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void writeTo(DelegatingAdapter writer, boolean omitFieldNames, Class refClz) throws IOException {
        // Only null or this exact class is accepted; anything else fails before any field is
        // written.
        if ((refClz != null) && !refClz.equals(ApiDisposeObject.class))
            throw new RuntimeException(ApiDisposeObject.class + " does not extends " + refClz);
        Class childClz = null;
        // Field 1 holds the message id, the same value getId returns. It is written before the
        // required-field checks, so a RequiredFieldException leaves it already in the writer.
        writer.writeEnum(1, 200);
        // After the check above, refClz is null or this class, so childClz stays null and the
        // fields below are written.
        if ((refClz == null) || !refClz.equals(ApiDisposeObject.class))
            childClz = refClz;
        if (childClz == null) {
            if (type == null)
                throw new RequiredFieldException("ApiDisposeObject", "type");
            writer.writeInt32(2, type.code);
            childClz = null;
            if (objectId == null)
                throw new RequiredFieldException("ApiDisposeObject", "objectId");
            // The nested message's class is passed only when field names are omitted; otherwise
            // null is passed.
            if (omitFieldNames)
                childClz = Address2.class;
            writer.writeGroup(3, omitFieldNames, childClz, objectId);
            if (reason != 0)
                writer.writeEnum(4, reason);
        }
    }

    @Override
    public String toString() {
        TextBuilder res = new TextBuilder();
        appendTo(res, PrintOptions.DEFAULT);
        return res.toString();
    }
}
