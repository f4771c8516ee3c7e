/*
 * Holds a stored payment card: its ids, status, flags, display strings, expiry parts, 3-D Secure
 * data and fee details. writeTo checks the class, writes the type id under tag 1 and hands the
 * body to writeContents, which emits fields in ascending tag order. mergeField decodes one tag per
 * call: nested messages come back through readMessage, and the status code is mapped to a constant
 * by an inline switch. appendTo prints each field through RedactedContent, and toString reuses
 * that redacted form.
 */
package app.api;

import app.dispatch6.DelegatingAdapter;
import app.format.PrintOptions;
import app.layout.TensorUtils;
import app.log.RedactedContent;
import app.message.Address2;
import app.message.Money;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.protocol.RequiredFieldException;
import app.resolve.LocationCallbackRemover;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Wire message with type id 160. The five fields that isInitialized checks must all be set before
 * writing, or writeTo throws RequiredFieldException.
 */
public class CreditCardInfo implements ProtocolMessage {

    /**
     * required Address2 cardId = 1
     */
    public Address2 cardId;

    /**
     * required CardStatus status = 3
     */
    public CardStatus status;

    /**
     * repeated CardFlag errors = 9
     */
    public ArrayList<CardFlag> errors;

    /**
     * required boolean isDefault = 10
     */
    public Boolean isDefault;

    /**
     * optional string displayName = 11
     */
    public String displayName;

    /**
     * required Address2 paymentGatewayId = 16
     */
    public Address2 paymentGatewayId;

    /**
     * optional CardType type = 17
     */
    public CardType type;

    /**
     * optional string paymentGatewayName = 18
     */
    public String paymentGatewayName;

    /**
     * optional string formattedName = 19
     */
    public String formattedName;

    /**
     * required int64 createdAt = 20
     */
    public Long createdAt;

    /**
     * optional bool cvvRequired = 25
     */
    public boolean cvvRequired;

    /**
     * optional string holderName = 26
     */
    public String holderName;

    /**
     * optional string expireYear = 27
     */
    public String expireYear;

    /**
     * optional string expireMonth = 28
     */
    public String expireMonth;

    /**
     * optional string card3dsUrl = 29
     */
    public String card3dsUrl;

    /**
     * optional Money minimumPaymentAmount = 39
     */
    public Money minimumPaymentAmount;

    /**
     * optional TransactionalFee transactionalFee = 40
     */
    public TransactionalFee transactionalFee;

    /**
     * optional string encrypted3dsPageBody = 41
     */
    public String encrypted3dsPageBody;

    @Override
    public int getId() {
        return 160;
    }

    @Override
    public boolean isInitialized() {
        // These are exactly the fields writeTo rejects when null. Keep both in step when a
        // field becomes required or optional.
        return cardId != null &&
            status != null &&
            isDefault != null &&
            paymentGatewayId != null &&
            createdAt != null;
    }

    @Override
    public void writeTo(final DelegatingAdapter output, final boolean o, final Class c)
        throws IOException {
        // The mismatched-class check runs before the type id is written, so a rejected call leaves
        // the output untouched. writeContents repeats the same class test but returns silently
        // instead of throwing.
        if (c != null && !c.equals(CreditCardInfo.class)) {
            throw new RuntimeException(getClass() + " does not extends " + c);
        }
        // The literal 160 must stay equal to what getId returns.
        output.writeEnum(1, 160);
        // writeContents is public and writes only the fields, without the leading type id.
        writeContents(output, o, c);
    }

    @Override
    public void appendTo(final TextBuilder content, final PrintOptions filter) {
        content.append("CreditCardInfo{");
        if (filter.isTruncated()) {
            content.append("..}");
        } else {
            // Fields are appended in tag order with their tag numbers. The names ending in "*" are
            // exactly the five fields that isInitialized requires.
            final LocationCallbackRemover fieldAppender = new LocationCallbackRemover(3, content, filter);
            fieldAppender.appendField(1, "cardId*", RedactedContent.hashValue(cardId, 1));
            fieldAppender.appendObjectField("status*", 3, RedactedContent.redactObject(1, status));
            fieldAppender.appendListField("errors", RedactedContent.redactListValues(errors), 9);
            fieldAppender.appendObjectField("isDefault*", 10, RedactedContent.redactObject(1, isDefault));
            fieldAppender.appendStringField(11, "displayName", RedactedContent.redactString(1, displayName));
            fieldAppender.appendField(16, "paymentGatewayId*", RedactedContent.hashValue(paymentGatewayId, 1));
            fieldAppender.appendObjectField("type", 17, RedactedContent.redactObject(1, type));
            fieldAppender.appendStringField(18, "paymentGatewayName", RedactedContent.redactString(1, paymentGatewayName));
            fieldAppender.appendStringField(19, "formattedName", RedactedContent.redactString(1, formattedName));
            fieldAppender.appendObjectField("createdAt*", 20, RedactedContent.redactObject(1, createdAt));
            TensorUtils.putRangeFlipped(cvvRequired, 1, fieldAppender, 25, "cvvRequired");
            // holderName is passed redaction argument 2, and card3dsUrl and encrypted3dsPageBody
            // are passed 3, while the other strings use 1. Changing a field's argument changes how
            // it appears in the printed text.
            fieldAppender.appendStringField(26, "holderName", RedactedContent.redactString(2, holderName));
            fieldAppender.appendStringField(27, "expireYear", RedactedContent.redactString(1, expireYear));
            fieldAppender.appendStringField(28, "expireMonth", RedactedContent.redactString(1, expireMonth));
            fieldAppender.appendStringField(29, "card3dsUrl", RedactedContent.redactString(3, card3dsUrl));
            // The nested Money and TransactionalFee values go through redactEntry rather than an
            // argument-based call.
            fieldAppender.appendField(39, "minimumPaymentAmount", RedactedContent.redactEntry(minimumPaymentAmount));
            fieldAppender.appendField(40, "transactionalFee", RedactedContent.redactEntry(transactionalFee));
            fieldAppender.appendStringField(41, "encrypted3dsPageBody", RedactedContent.redactString(3, encrypted3dsPageBody));
            content.append("}");
        }
    }

    @Override
    public boolean mergeField(final MessageReader s, final BaseViewPresenter callbackOwner, final int position) throws IOException {
        switch (position) {
            case 1:
                // Singular fields are overwritten, so a second tag 1 in the stream replaces the
                // cardId read earlier.
                cardId = (Address2) s.readMessage(callbackOwner);
                return true;
            case 3:
                // Codes 1 to 5 map to the first five statuses and 10 to 13 map to the rest. Any
                // other code, such as 6, leaves status null; isInitialized then turns false and a
                // later write throws RequiredFieldException for "status".
                final int statusCode = s.readInt32();
                final CardStatus status;
                switch (statusCode) {
                    case 1:
                        status = CardStatus.NOT_VALIDATED;
                        break;
                    case 2:
                        status = CardStatus.ACCEPTED;
                        break;
                    case 3:
                        status = CardStatus.REJECTED;
                        break;
                    case 4:
                        status = CardStatus.DELETED;
                        break;
                    case 5:
                        status = CardStatus.EXPIRED;
                        break;
                    case 10:
                        status = CardStatus.ERROR;
                        break;
                    case 11:
                        status = CardStatus.PROCESSING_3DS;
                        break;
                    case 12:
                        status = CardStatus.VALIDATING_3DS;
                        break;
                    case 13:
                        status = CardStatus.ACCEPTED_PENDING;
                        break;
                    default:
                        status = null;
                }
                // The local named status shadows the field, so the qualified this.status is needed
                // to store the result.
                this.status = status;
                return true;
            case 9:
                // Error flags accumulate: the list is created on the first tag 9 and each further
                // tag 9 appends one CardFlag.
                if (errors == null) {
                    errors = new ArrayList();
                }
                errors.add((CardFlag) s.readMessage(callbackOwner));
                return true;
            case 10:
                // isDefault is a boxed Boolean, so a decoded false still counts as set and is
                // written back out. Only null is treated as missing.
                isDefault = s.readBool();
                return true;
            case 11:
                displayName = s.readString();
                return true;
            case 16:
                paymentGatewayId = (Address2) s.readMessage(callbackOwner);
                return true;
            case 17:
                // Unlike status, the card type code is mapped through CardType.fromValue.
                type = CardType.fromValue(s.readInt32());
                return true;
            case 18:
                paymentGatewayName = s.readString();
                return true;
            case 19:
                formattedName = s.readString();
                return true;
            case 20:
                createdAt = s.readInt64();
                return true;
            case 25:
                // cvvRequired is a primitive that writeContents emits only when true, so a false
                // value and an absent field read back the same.
                cvvRequired = s.readBool();
                return true;
            case 26:
                holderName = s.readString();
                return true;
            case 27:
                expireYear = s.readString();
                return true;
            case 28:
                expireMonth = s.readString();
                return true;
            case 29:
                card3dsUrl = s.readString();
                return true;
            case 39:
                minimumPaymentAmount = (Money) s.readMessage(callbackOwner);
                return true;
            case 40:
                transactionalFee = (TransactionalFee) s.readMessage(callbackOwner);
                return true;
            case 41:
                encrypted3dsPageBody = s.readString();
                return true;
            default:
                return false;
        }
    }

    /**
     * Required fields are checked only as their turn in tag order comes. With createdAt null, tags
     * 1 through 19 are already in the output when RequiredFieldException is raised.
     */
    public void writeContents(final DelegatingAdapter output, final boolean delegatingWrite, final Class e)
        throws IOException {
        // A mismatched class writes nothing here and raises no error; the throwing check lives in
        // writeTo.
        if (e == null || e.equals(CreditCardInfo.class)) {
            if (cardId != null) {
                output.writeGroup(1, delegatingWrite,
                    delegatingWrite ? Address2.class : null,
                    cardId);
            } else {
                throw new RequiredFieldException("CreditCardInfo", "cardId");
            }
            if (status != null) {
                // The status is written as its int value under tag 3, the same tag that mergeField
                // decodes with readInt32.
                output.writeInt32(3, status.value);
            } else {
                throw new RequiredFieldException("CreditCardInfo", "status");
            }
            if (errors != null) {
                // Each flag is written under tag 9 in list order, and a null or empty list writes
                // nothing.
                for (final CardFlag item : errors) {
                    output.writeGroup(9, delegatingWrite,
                        delegatingWrite ? CardFlag.class : null,
                        item);
                }
            }
            if (isDefault != null) {
                output.writeBool(10, isDefault);
            } else {
                throw new RequiredFieldException("CreditCardInfo", "isDefault");
            }
            if (displayName != null) {
                output.writeString(11, displayName);
            }
            if (paymentGatewayId != null) {
                output.writeGroup(16, delegatingWrite,
                    delegatingWrite ? Address2.class : null,
                    paymentGatewayId);
            } else {
                throw new RequiredFieldException("CreditCardInfo", "paymentGatewayId");
            }
            if (type != null) {
                output.writeInt32(17, type.value);
            }
            if (paymentGatewayName != null) {
                output.writeString(18, paymentGatewayName);
            }
            if (formattedName != null) {
                output.writeString(19, formattedName);
            }
            if (createdAt != null) {
                output.writeInt64(20, createdAt);
            } else {
                throw new RequiredFieldException("CreditCardInfo", "createdAt");
            }
            // Only true is written, since false is the field's default.
            if (cvvRequired) {
                output.writeBool(25, cvvRequired);
            }
            if (holderName != null) {
                output.writeString(26, holderName);
            }
            if (expireYear != null) {
                output.writeString(27, expireYear);
            }
            if (expireMonth != null) {
                output.writeString(28, expireMonth);
            }
            if (card3dsUrl != null) {
                output.writeString(29, card3dsUrl);
            }
            if (minimumPaymentAmount != null) {
                output.writeGroup(39, delegatingWrite,
                    delegatingWrite ? Money.class : null,
                    minimumPaymentAmount);
            }
            if (transactionalFee != null) {
                output.writeGroup(40, delegatingWrite,
                    delegatingWrite ? TransactionalFee.class : null,
                    transactionalFee);
            }
            if (encrypted3dsPageBody != null) {
                output.writeString(41, encrypted3dsPageBody);
            }
        }
    }

    @Override
    public String toString() {
        final TextBuilder appendable = new TextBuilder();
        // The default print options give the same redacted rendering as appendTo, not the raw
        // field values.
        appendTo(appendable, PrintOptions.DEFAULT);
        return appendable.toString();
    }
}
