/*
 * Extends the card details of CreditCardInfo with payment, 3-D Secure and refund data under
 * message id 159. writeTo writes the id and delegates to writeContents, which first lets the
 * superclass write its fields and then writes this class's fields; mergeField reads the same field
 * numbers back and hands unknown ones to the superclass. Every field here is optional: nulls, and
 * a false is3dsUsed, are left off the wire. appendTo prints the inherited fields first and then
 * these, passing most values through RedactedContent.
 */
package app.api;

import app.dispatch6.DelegatingAdapter;
import fields.FieldAppender;
import app.layout.TensorUtils;
import app.log.RedactedContent;
import app.message.Address2;
import app.message.Money;
import app.message.StringEntry;
import app.format.PrintOptions;
import app.protocol.MessageReader;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import java.io.IOException;
import java.util.ArrayList;

/**
 * The casts in mergeField expect the registry to yield Address2, Money, StringEntry and BaseAdmin
 * instances for the group fields; any other class raises ClassCastException.
 */
public final class CreditCard extends CreditCardInfo {

    public String cvv;

    public String token;

    public String customerId;

    public Address2 profileId;

    public String oldExpireMonth;

    public String oldExpireYear;

    public String cardTypeName;

    /**
     * Raw list of StringEntry items for field 30; each wire occurrence adds one entry, and
     * writeContents casts the list to StringEntry when writing.
     */
    public ArrayList additionalData;

    public BaseAdmin user;

    /**
     * Field 32; only a true value is written, so false and absent read back the same.
     */
    public boolean is3dsUsed;

    public String externalResponse;

    public String card3dsPageBody;

    public Address2 accountId;

    public Money voidMoney;

    public Money refundMoney;

    public Address2 obsoleteWalletId;

    public byte[] responseData;

    @Override
    public final int getId() {
        return 159;
    }

    @Override
    public final void appendTo(TextBuilder write, PrintOptions policy) {
        write.append("CreditCard{");
        if(policy.isDepthExceeded()) {
            write.append("..}");
            return;
        }

        // Inherited fields are printed inside the same braces before this class's fields, which
        // the printer separates with commas.
        super.appendTo(write, policy);
        FieldAppender printer = TensorUtils.newPrinter(write, ", ", write, policy);
        // cvv, token, externalResponse, card3dsPageBody and responseData go through redaction
        // level 3, the other strings through level 1.
        printer.appendStringField(6, "cvv", RedactedContent.redactString(3, this.cvv));
        printer.appendStringField(7, "token", RedactedContent.redactString(3, this.token));
        printer.appendStringField(8, "customerId", RedactedContent.redactString(1, this.customerId));
        // Address2 identifiers pass through hashValue instead of string redaction before printing.
        printer.appendField(12, "profileId", RedactedContent.hashValue(this.profileId, 1));
        // Year precedes month here and in writeContents, matching field numbers 21 and 22.
        printer.appendStringField(21, "oldExpireYear", RedactedContent.redactString(1, this.oldExpireYear));
        printer.appendStringField(22, "oldExpireMonth", RedactedContent.redactString(1, this.oldExpireMonth));
        printer.appendStringField(24, "cardTypeName", RedactedContent.redactString(1, this.cardTypeName));
        printer.appendListField("additionalData", RedactedContent.redactListValues(this.additionalData), 30);
        printer.appendField(31, "user", RedactedContent.redactEntry(this.user));
        TensorUtils.appendBooleanField(this.is3dsUsed, 1, printer, 32, "is3dsUsed");
        printer.appendStringField(33, "externalResponse", RedactedContent.redactString(3, this.externalResponse));
        printer.appendStringField(34, "card3dsPageBody", RedactedContent.redactString(3, this.card3dsPageBody));
        printer.appendField(35, "accountId", RedactedContent.hashValue(this.accountId, 1));
        printer.appendField(36, "voidMoney", RedactedContent.redactEntry(this.voidMoney));
        printer.appendField(37, "refundMoney", RedactedContent.redactEntry(this.refundMoney));
        printer.appendField(40, "obsoleteWalletId", RedactedContent.hashValue(this.obsoleteWalletId, 1));
        printer.appendObjectField("responseData", 42, RedactedContent.redactObject(3, this.responseData));
        write.append("}");
    }

    @Override
    public final void writeContents(DelegatingAdapter writer, boolean includeTypes, Class type) throws IOException {
        // A type equal to this class is treated as no restriction, so the superclass and this
        // class both write all their fields; any other type is passed on unchanged and this class
        // then writes nothing of its own.
        if(type != null && type.equals(CreditCard.class)) {
            type = null;
        }

        super.writeContents(writer, includeTypes, type);
        if(type == null) {
            if(this.cvv != null) {
                writer.writeString(6, this.cvv);
            }

            if(this.token != null) {
                writer.writeString(7, this.token);
            }

            if(this.customerId != null) {
                writer.writeString(8, this.customerId);
            }

            if(this.profileId != null) {
                writer.writeGroup(12, includeTypes, includeTypes ? Address2.class : null, this.profileId);
            }

            if(this.oldExpireYear != null) {
                writer.writeString(21, this.oldExpireYear);
            }

            if(this.oldExpireMonth != null) {
                writer.writeString(22, this.oldExpireMonth);
            }

            if(this.cardTypeName != null) {
                writer.writeString(24, this.cardTypeName);
            }

            if(this.additionalData != null) {
                // Each entry is written as its own field-30 group, so list order is kept on the
                // wire and a later read appends them back in the order read.
                for(StringEntry entry : (ArrayList<StringEntry>) this.additionalData) {
                    writer.writeGroup(30, includeTypes, includeTypes ? StringEntry.class : null, entry);
                }
            }

            if(this.user != null) {
                // Unlike the other nested messages, user is written with a null class hint whether
                // or not includeTypes is set.
                writer.writeGroup(31, includeTypes, null, this.user);
            }

            if(this.is3dsUsed) {
                writer.writeBool(32, this.is3dsUsed);
            }

            if(this.externalResponse != null) {
                writer.writeString(33, this.externalResponse);
            }

            if(this.card3dsPageBody != null) {
                writer.writeString(34, this.card3dsPageBody);
            }

            if(this.accountId != null) {
                writer.writeGroup(35, includeTypes, includeTypes ? Address2.class : null, this.accountId);
            }

            if(this.voidMoney != null) {
                writer.writeGroup(36, includeTypes, includeTypes ? Money.class : null, this.voidMoney);
            }

            if(this.refundMoney != null) {
                writer.writeGroup(37, includeTypes, includeTypes ? Money.class : null, this.refundMoney);
            }

            if(this.obsoleteWalletId != null) {
                writer.writeGroup(40, includeTypes, includeTypes ? Address2.class : null, this.obsoleteWalletId);
            }

            if(this.responseData != null) {
                writer.writeBytes(42, this.responseData);
            }
        }
    }

    @Override
    public final boolean mergeField(MessageReader reader, BaseViewPresenter registry, int field) throws IOException {
        // Each case replaces its field with the latest value read, except field 30, which
        // accumulates.
        switch(field) {
            case 6:
                this.cvv = reader.readString();
                return true;
            case 7:
                this.token = reader.readString();
                return true;
            case 8:
                this.customerId = reader.readString();
                return true;
            case 12:
                this.profileId = (Address2) reader.readMessage(registry);
                return true;
            case 24:
                this.cardTypeName = reader.readString();
                return true;
            case 40:
                this.obsoleteWalletId = (Address2) reader.readMessage(registry);
                return true;
            case 42:
                this.responseData = reader.readBytes();
                return true;
            case 21:
                this.oldExpireYear = reader.readString();
                return true;
            case 22:
                this.oldExpireMonth = reader.readString();
                return true;
            case 30:
                // The list is created lazily, so a card with no field-30 entries keeps
                // additionalData null rather than empty.
                if(this.additionalData == null) {
                    this.additionalData = new ArrayList<>();
                }

                this.additionalData.add((StringEntry) reader.readMessage(registry));
                return true;
            case 31:
                this.user = (BaseAdmin) reader.readMessage(registry);
                return true;
            case 32:
                this.is3dsUsed = reader.readBool();
                return true;
            case 33:
                this.externalResponse = reader.readString();
                return true;
            case 34:
                this.card3dsPageBody = reader.readString();
                return true;
            case 35:
                this.accountId = (Address2) reader.readMessage(registry);
                return true;
            case 36:
                this.voidMoney = (Money) reader.readMessage(registry);
                return true;
            case 37:
                this.refundMoney = (Money) reader.readMessage(registry);
                return true;
            default:
                // Any other field number is left to CreditCardInfo.mergeField, which decides
                // whether it is consumed.
                return super.mergeField(reader, registry, field);
        }
    }

    @Override
    public final void writeTo(DelegatingAdapter writer, boolean includeTypes, Class type) throws IOException {
        // For no type or this exact class the id 159 is written here; writeContents is still
        // passed the original type and clears it itself.
        if(type == null || type.equals(CreditCard.class)) {
            writer.writeEnum(1, 159);
            this.writeContents(writer, includeTypes, type);
            return;
        }

        // Any other type is handled by the superclass writeTo.
        super.writeTo(writer, includeTypes, type);
    }

    @Override
    public final String toString() {
        TextBuilder builder = new TextBuilder();
        appendTo(builder, PrintOptions.DEFAULT);
        return builder.toString();
    }
}
