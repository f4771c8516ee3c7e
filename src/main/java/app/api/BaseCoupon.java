/*
 * Holds a coupon's identifiers, limits, bonuses and status, and moves them between the wire form
 * and objects. writeTo checks parentClass, stamps id 270 and hands off to writeContents, which
 * writes fields 1 to 13 in number order. mergeField does the reverse: it decodes each field number
 * into its member, maps status codes to CouponStatus and collects repeated cash bonuses into a
 * list. appendTo prints all thirteen fields and passes the two Address2 identifiers through
 * RedactedContent.hashValue.
 */
package app.api;

import app.message.Address2;
import app.message.Money;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.protocol.RequiredFieldException;
import app.format.PrintOptions;
import app.text.TextBuilder;
import app.dispatch6.DelegatingAdapter;
import app.layout.TensorUtils;
import app.log.RedactedContent;
import app.resolve.LocationCallbackRemover;
import app.ui.BaseViewPresenter;
import app.util.Strings;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Coupon message, type id 270. Seven fields are required: couponId, companyId, createdAt,
 * usagesLimited, usagesCounter, newCustomerOnly and status. isInitialized checks exactly these.
 * writeContents is split from writeTo, so the fields can be written without the leading type id.
 */
public class BaseCoupon implements ProtocolMessage {

    /**
     * Stays null when field 11 carries a code outside 1 to 4, which leaves the coupon
     * uninitialized.
     */
    public CouponStatus status;
    public Address2 companyId;
    /**
     * Written only when not 0.0; since -0.0 == 0.0 in Java, negative zero is not written either.
     */
    public double discountBonus;
    public Address2 couponId;
    public Money discountLimit;
    /**
     * A value of 0 counts as unset and is not written.
     */
    public long expiresAt;
    /**
     * A raw list whose elements must all be Money, because the write loop casts each one; a null
     * list and an empty list both write nothing.
     */
    public ArrayList cashBonuses;
    /**
     * The required booleans and counters are boxed so that null can mean unset, and the checks
     * test them against null rather than against a default.
     */
    public Boolean usagesLimited;
    public Money obsoleteCashBonus;
    /**
     * Skipped on write when 0, so a zero limit reads back the same as an absent one.
     */
    public int usagesLimit;
    public Long createdAt;
    public Integer usagesCounter;
    public Boolean newCustomerOnly;

    public void writeContents(DelegatingAdapter outputStream, boolean shouldWriteTag,
            Class parentClass) throws IOException {
        // Writing as BaseCoupon itself counts the same as having no parent; any other non-null
        // parentClass skips every field below.
        final boolean fromChild =
                (parentClass != null && parentClass.equals(BaseCoupon.class));
        Class<?> writingClass = fromChild ? null : parentClass;
        if (writingClass == null) {
            // Each required check sits right before its own write, so a missing field aborts after
            // the earlier fields have gone out. For example, with couponId and companyId set but
            // createdAt null, fields 1 and 2 are written and then RequiredFieldException names
            // createdAt.
            if (couponId == null) {
                throw new RequiredFieldException("BaseCoupon", "couponId");
            }
            // Address2.class is kept in a local so the companyId write below can reuse it; the
            // local is later overwritten for discountLimit.
            Class<?> messageClass = Address2.class;
            outputStream.writeGroup(1, shouldWriteTag, shouldWriteTag ? Address2.class : null,
                    couponId);
            if (companyId == null) {
                throw new RequiredFieldException("BaseCoupon", "companyId");
            }
            outputStream.writeGroup(2, shouldWriteTag, shouldWriteTag
                    ? messageClass : null, companyId);
            if (createdAt == null) {
                throw new RequiredFieldException("BaseCoupon", "createdAt");
            }
            // The boxed createdAt is unwrapped only after the null check above.
            outputStream.writeInt64(3, createdAt.longValue());
            if (obsoleteCashBonus != null) {
                outputStream.writeGroup(4, shouldWriteTag, shouldWriteTag ? Money.class : null,
                        obsoleteCashBonus);
            }
            if (discountBonus != 0.0d) {
                outputStream.writeDouble(5, discountBonus);
            }
            if (expiresAt != 0) {
                outputStream.writeInt64(6, expiresAt);
            }
            if (usagesLimited == null) {
                throw new RequiredFieldException("BaseCoupon", "usagesLimited");
            }
            outputStream.writeBool(7, usagesLimited.booleanValue());
            if (usagesLimit != 0) {
                outputStream.writeEnum(8, usagesLimit);
            }
            if (usagesCounter == null) {
                throw new RequiredFieldException("BaseCoupon", "usagesCounter");
            }
            outputStream.writeEnum(9, usagesCounter.intValue());
            if (newCustomerOnly == null) {
                throw new RequiredFieldException("BaseCoupon", "newCustomerOnly");
            }
            outputStream.writeBool(10, newCustomerOnly.booleanValue());
            if (status == null) {
                throw new RequiredFieldException("BaseCoupon", "status");
            }
            // The enum's code field is written, not its ordinal.
            outputStream.writeInt32(11, status.code);
            // Each bonus is written as its own field 12 in list order, and mergeField rebuilds the
            // list by appending one element per occurrence.
            if (cashBonuses != null) {
                Iterator it = cashBonuses.iterator();
                while (it.hasNext()) {
                    outputStream.writeGroup(12, shouldWriteTag,
                            shouldWriteTag ? Money.class : null, (Money)it.next());
                }
            }
            if (discountLimit != null) {
                // Reuses messageClass, setting it to Money when tags are written and to null
                // otherwise.
                if (shouldWriteTag) {
                    messageClass = Money.class;
                } else {
                    messageClass = null;
                }
                outputStream.writeGroup(13, shouldWriteTag, messageClass, discountLimit);
            }
        }
    }

    @Override
    public boolean isInitialized() {
        return couponId != null && companyId != null && createdAt != null
                && usagesLimited != null && usagesCounter != null && newCustomerOnly != null
                && status != null;
    }

    @Override
    public int getId() {
        return 270;
    }

    @Override
    public void appendTo(TextBuilder out, PrintOptions options) {
        out.write("BaseCoupon{");
        if (options.isAbbreviated()) {
            out.write("..}");
            return;
        }
        LocationCallbackRemover request = new LocationCallbackRemover(3, out, options);
        request.appendField(1, "couponId*",
                RedactedContent.hashValue(couponId, 1));
        request.appendField(2, "companyId*",
                RedactedContent.hashValue(companyId, 1));
        request.appendObjectField("createdAt*", 3,
                RedactedContent.redactObject(1, createdAt));
        request.appendField(4, "obsoleteCashBonus",
                RedactedContent.redactEntry(obsoleteCashBonus));
        request.appendObjectField("discountBonus", 5,
                RedactedContent.redactObject(1, discountBonus));
        request.appendObjectField("expiresAt", 6,
                RedactedContent.redactObject(1, expiresAt));
        request.appendObjectField("usagesLimited*", 7,
                RedactedContent.redactObject(1, usagesLimited));
        TensorUtils.putRange(usagesLimit, 1, request, 8,
                "usagesLimit");
        request.appendObjectField("usagesCounter*", 9,
                RedactedContent.redactObject(1, usagesCounter));
        request.appendObjectField("newCustomerOnly*", 10,
                RedactedContent.redactObject(1, newCustomerOnly));
        request.appendObjectField("status*", 11,
                RedactedContent.redactObject(1, status));
        request.appendListField("cashBonuses",
                RedactedContent.redactListValues(cashBonuses), 12);
        request.appendField(13, "discountLimit",
                RedactedContent.redactEntry(discountLimit));
        out.write("}");
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter sink, int fieldNumber)
            throws IOException {
        switch (fieldNumber) {
            case 1:
                couponId = (Address2)reader.readMessage(sink);
                return true;
            case 2:
                companyId = (Address2)reader.readMessage(sink);
                return true;
            case 3:
                // Read as a long and boxed so that presence can be tested against null.
                createdAt = Long.valueOf(reader.readInt64());
                return true;
            case 4:
                obsoleteCashBonus = (Money)reader.readMessage(sink);
                return true;
            case 5:
                discountBonus = reader.readDouble();
                return true;
            case 6:
                expiresAt = reader.readInt64();
                return true;
            case 7:
                usagesLimited = Boolean.valueOf(reader.readBool());
                return true;
            case 8:
                usagesLimit = reader.readInt32();
                return true;
            case 9:
                usagesCounter = Integer.valueOf(reader.readInt32());
                return true;
            case 10:
                newCustomerOnly = Boolean.valueOf(reader.readBool());
                return true;
            case 11:
                // Codes 1 to 4 map to ACTIVE, USED, EXPIRED and CANCELLED. Any other code, for
                // example 7, sets status to null; isInitialized is then false, and writeContents
                // throws RequiredFieldException for status.
                int localNative = reader.readInt32();
                CouponStatus nativeToNetwork;
                switch (localNative) {
                    case 1:
                        nativeToNetwork = CouponStatus.ACTIVE;
                        break;
                    case 2:
                        nativeToNetwork = CouponStatus.USED;
                        break;
                    case 3:
                        nativeToNetwork = CouponStatus.EXPIRED;
                        break;
                    case 4:
                        nativeToNetwork = CouponStatus.CANCELLED;
                        break;
                    default:
                        nativeToNetwork = null;
                        break;
                }
                this.status = nativeToNetwork;
                return true;
            case 12:
                // The list is created on the first field 12, so a coupon without bonuses keeps
                // cashBonuses null.
                if (cashBonuses == null) {
                    cashBonuses = new ArrayList();
                }
                cashBonuses.add((Money)reader.readMessage(sink));
                return true;
            case 13:
                discountLimit = (Money)reader.readMessage(sink);
                return true;
            default:
                return false;
        }
    }

    @Override
    public void writeTo(DelegatingAdapter outputStream, boolean shouldWriteTag,
            Class parentClass) throws IOException {
        // Only null or BaseCoupon is accepted; the error message names the runtime class taken
        // from getClass().
        if (parentClass != null && !parentClass.equals(BaseCoupon.class)) {
            throw new RuntimeException(Strings.concat(String.valueOf(getClass()),
                    " does not extends ", String.valueOf(parentClass)));
        }
        outputStream.writeEnum(1, 270);
        // writeContents receives the original parentClass and maps BaseCoupon to null itself.
        writeContents(outputStream, shouldWriteTag, parentClass);
    }

    @Override
    public String toString() {
        TextBuilder out = new TextBuilder();
        appendTo(out, PrintOptions.DEFAULT);
        return out.toString();
    }
}
