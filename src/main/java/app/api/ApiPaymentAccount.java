/*
 * Protocol message describing a stored payment account: its ids, creation time, status, gateway,
 * card details, fees, errors and raw response bytes. mergeField decodes wire fields by number into
 * the public fields, and isInitialized checks the six required ones. writeTo writes field 1 with
 * the message id, then hands off to writeContents for the body. writeContents writes fields in
 * ascending number order and throws RequiredFieldException at the first required field that is
 * null, after the earlier fields have been written. appendTo prints every field through
 * FieldAppender with redaction.
 */
package app.api;
import app.message.Money;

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
import app.util.PrintUtils;
import java.io.IOException;
import java.util.ArrayList;

public class ApiPaymentAccount implements ProtocolMessage {
    public Address2 paymentAccountId;
    /**
     * Required. It is a boxed Long, so an unset value is null rather than 0, and writeContents
     * rejects that null.
     */
    public Long createdAt;
    public PaymentAccountStatus status;
    public Address2 paymentGatewayId;
    /**
     * Repeated field 7. It stays null until mergeField sees the first element, and each occurrence
     * is appended in arrival order.
     */
    public ArrayList<PaymentAccountError> errors;
    public Money minimumPaymentAmount;
    public ApiFee transactionalFee;
    public String paymentGatewayName;
    public Handler2 paymentType;
    public String displayName;
    public CardType type;
    /**
     * Primitive, so false and absent look the same; writeContents writes it only when true.
     */
    public boolean cvvRequired;
    public String expireYear;
    public String expireMonth;
    /**
     * Required Boolean. Unlike cvvRequired, false is written, and only null fails.
     */
    public Boolean isDefault;
    /**
     * Field 100, written as raw bytes only when non-null.
     */
    public byte[] responseData;

    /**
     * Writes only the body fields, not the message id, which writeTo supplies. Each required field
     * is checked just before it would be written, so with createdAt null, paymentAccountId (field
     * 2) is already out when the exception is thrown.
     */
    public void writeContents(DelegatingAdapter writer, boolean omit, Class cls) throws IOException {
        Class record=null;
        // A null cls also ends up as a null record, so both null and this class fall through to
        // the writes; any other class returns without writing.
        if (((cls == null) || !cls.equals(ApiPaymentAccount.class))) {
            record = cls;
        }

        if (record != null) {
            return;
        }
        if (paymentAccountId == null) {
            throw new RequiredFieldException("ApiPaymentAccount", "paymentAccountId");
        } else {
            // Nested messages get their class only when field names are omitted, else null.
            writer.writeGroup(2, omit, omit?Address2.class:null, this.paymentAccountId);
            if (createdAt == null) {
                throw new RequiredFieldException("ApiPaymentAccount", "createdAt");
            } else {
                // createdAt is written as a 64-bit integer, matching readLong in mergeField.
                writer.writeInt64(3, this.createdAt);
                if (status == null) {
                    throw new RequiredFieldException("ApiPaymentAccount", "status");
                } else {
                    // Status is written as status.code. mergeField maps incoming codes back
                    // through its switch, for example 2 to ACCEPTED.
                    writer.writeInt32(4, status.code);
                    if (paymentGatewayId == null) {
                        throw new RequiredFieldException("ApiPaymentAccount", "paymentGatewayId");
                    } else {
                        writer.writeGroup(5, omit, omit?Address2.class:null, this.paymentGatewayId);
                        if (errors != null) {
                            // Each list element becomes its own field-7 group. An empty list
                            // writes nothing, and a null element is handed to writeGroup as is.
                            for (PaymentAccountError errorsItem: errors) {
                                writer.writeGroup(7, omit, omit?PaymentAccountError.class:null, errorsItem);
                            }
                        }

                        if (minimumPaymentAmount != null) {
                            writer.writeGroup(9, omit, omit?Money.class:null, this.minimumPaymentAmount);
                        }

                        if (transactionalFee != null) {
                            writer.writeGroup(10, omit, omit?ApiFee.class:null, this.transactionalFee);
                        }

                        if (paymentGatewayName != null) {
                            writer.writeString(13, paymentGatewayName);
                        }

                        // paymentType is required but is checked only here, after any of the
                        // optional fields 7, 9, 10 and 13 have been written.
                        if (paymentType == null) {
                            throw new RequiredFieldException("ApiPaymentAccount", "paymentType");
                        } else {
                            writer.writeInt32(20, paymentType.code);
                            if (displayName != null) {
                                writer.writeString(26, displayName);
                            }

                            if (type != null) {
                                writer.writeInt32(27, type.code);
                            }

                            if (cvvRequired) {
                                writer.writeBool(28, cvvRequired);
                            }

                            if (expireYear != null) {
                                writer.writeString(29, expireYear);
                            }

                            if (expireMonth != null) {
                                writer.writeString(30, expireMonth);
                            }

                            if (isDefault == null) {
                                throw new RequiredFieldException("ApiPaymentAccount", "isDefault");
                            } else {
                                // isDefault is unboxed here. The null case threw above, so no
                                // NullPointerException arises.
                                writer.writeBool(31, isDefault);
                                if (responseData != null) {
                                    writer.writeBytes(100, responseData);
                                }

                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public boolean isInitialized() {
        // Must name the same required fields that writeTo enforces, or an initialized message
        // could still fail to write.
        return paymentAccountId != null && (createdAt != null && (status != null && (paymentGatewayId != null && (paymentType != null && isDefault != null))));
    }

    @Override
    public int getId() {
        return 1111;
    }

    @Override
    public void appendTo(TextBuilder sb, PrintOptions contentSettings) {
        sb.append("ApiPaymentAccount{");
        if (contentSettings.isCollapsed()) {
            sb.append("..}");
        } else {
            FieldAppender printer = new FieldAppender(3, sb, contentSettings);
            printer.appendMessage(2, "paymentAccountId*", RedactedContent.hashValue(paymentAccountId, 1));
            // The asterisked labels are the six fields writeContents requires.
            printer.appendValue("createdAt*", 3, RedactedContent.redactObject(1, createdAt));
            printer.appendValue("status*", 4, RedactedContent.redactObject(1, status));
            printer.appendMessage(5, "paymentGatewayId*", RedactedContent.hashValue(paymentGatewayId, 1));
            printer.appendList("errors", RedactedContent.redactListValues(errors), 7);
            printer.appendMessage(9, "minimumPaymentAmount", RedactedContent.redactEntry(minimumPaymentAmount));
            printer.appendMessage(10, "transactionalFee", RedactedContent.redactEntry(transactionalFee));
            printer.appendString(13, "paymentGatewayName", RedactedContent.redactString(1, paymentGatewayName));
            printer.appendValue("paymentType*", 20, RedactedContent.redactObject(1, paymentType));
            printer.appendString(26, "displayName", RedactedContent.redactString(1, displayName));
            printer.appendValue("type", 27, RedactedContent.redactObject(1, type));
            PrintUtils.appendBoolField(cvvRequired, 1, printer, 28, "cvvRequired");
            printer.appendString(29, "expireYear", RedactedContent.redactString(1, expireYear));
            printer.appendString(30, "expireMonth", RedactedContent.redactString(1, expireMonth));
            printer.appendValue("isDefault*", 31, RedactedContent.redactObject(1, isDefault));
            // responseData is passed at redaction level 3, where the other scalar fields use 1.
            printer.appendValue("responseData", 100, RedactedContent.redactObject(3, responseData));

            sb.append("}");
        }
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter secretsFactory, int fieldId) throws IOException {
        switch(fieldId) {
            case 2:
                this.paymentAccountId = (Address2)reader.readMessage(secretsFactory);
                return true;
            case 3:
                this.createdAt = reader.readLong();
                return true;
            case 4:
                // Unmapped codes, such as 6 to 9, leave status null, which makes isInitialized
                // false and makes writeContents throw.
                PaymentAccountStatus enumValue = null;
                int rawValue = reader.readInt();
                switch(rawValue) {
                    case 1:
                        enumValue = PaymentAccountStatus.NOT_VALIDATED;
                        break;
                    case 2:
                        enumValue = PaymentAccountStatus.ACCEPTED;
                        break;
                    case 3:
                        enumValue = PaymentAccountStatus.REJECTED;
                        break;
                    case 4:
                        enumValue = PaymentAccountStatus.DELETED;
                        break;
                    case 5:
                        enumValue = PaymentAccountStatus.EXPIRED;
                        break;
                    case 10:
                        enumValue = PaymentAccountStatus.ERROR;
                        break;
                    case 11:
                        enumValue = PaymentAccountStatus.PROCESSING_3DS;
                        break;
                    case 12:
                        enumValue = PaymentAccountStatus.VALIDATING_3DS;
                        break;
                    case 13:
                        // Nothing follows case 13, so it needs no break.
                        enumValue = PaymentAccountStatus.ACCEPTED_PENDING;
                }

                this.status = enumValue;
                return true;
            case 5:
                this.paymentGatewayId = (Address2)reader.readMessage(secretsFactory);
                return true;
            case 7:
                // The list is created lazily, so a message with no errors keeps errors null and
                // writeContents skips the loop.
                if (errors == null) {
                    errors = new ArrayList<>();
                }
                errors.add((PaymentAccountError)reader.readMessage(secretsFactory));
                return true;
            case 9:
                this.minimumPaymentAmount = (Money)reader.readMessage(secretsFactory);
                return true;
            case 10:
                this.transactionalFee = (ApiFee)reader.readMessage(secretsFactory);
                return true;
            case 13:
                this.paymentGatewayName = reader.readString();
                return true;
            case 20:
                // Turning the int into a Handler2 is left to Handler2.fromCode, unlike the inline
                // switch used for status.
                this.paymentType = Handler2.fromCode(reader.readInt());
                return true;
            case 26:
                this.displayName = reader.readString();
                return true;
            case 27:
                this.type = CardType.fromCode(reader.readInt());
                return true;
            case 28:
                this.cvvRequired = reader.readBool();
                return true;
            case 29:
                this.expireYear = reader.readString();
                return true;
            case 30:
                this.expireMonth = reader.readString();
                return true;
            case 31:
                // Decoded as a primitive boolean and boxed on assignment, so once field 31
                // arrives, isDefault is not null.
                this.isDefault = reader.readBool();
                return true;
            case 100:
                this.responseData = reader.readBytes();
                return true;
            default:
                // Returns false for field numbers this message does not define, leaving every
                // field as it was.
                return false;
        }
    }

    @Override
    public void writeTo(DelegatingAdapter writer, boolean omit, Class cls) throws IOException {
        // Field 1 carries the message id before writeTo runs. Any other cls throws instead of
        // writing.
        if (cls == null || cls.equals(ApiPaymentAccount.class)) {
            writer.writeEnum(1, 1111);
            this.writeContents(writer, omit, cls);
        } else {
            // Rejects any class other than null or this one; nothing has been written yet when
            // this throws.
            throw new RuntimeException(this.getClass() + " does not extends " + cls);
        }
    }

    @Override
    public String toString() {
        TextBuilder res = new TextBuilder();
        this.appendTo(res, PrintOptions.DEFAULT);
        return res.toString();
    }
}
