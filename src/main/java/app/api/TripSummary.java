/*
 * Summarises a trip's money and measures. It holds a required time, a distance, a set of Money
 * amounts, two repeatable Fee lists, a coupon flag and a bonus. mergeField reads each tag into its
 * field and appends Fee entries one per tag. writeTo emits id 256 and then fields in tag order.
 * Null amounts, a zero distance and a false flag are skipped, and a missing time throws. The
 * starred time in appendTo is the field isInitialized checks.
 */
package app.api;

import app.dispatch6.DelegatingAdapter;
import app.log.RedactedContent;
import app.message.Money;
import app.ui.BaseViewPresenter;
import fields.FieldAppender;
import format.FieldFormat;
import java.io.IOException;
import java.util.ArrayList;
import app.format.PrintOptions;
import app.protocol.MessageReader;
import app.protocol.MessageParseException;
import app.protocol.ProtocolMessage;
import app.protocol.RequiredFieldException;
import app.text.TextBuilder;

public final class TripSummary implements ProtocolMessage {

    // =========================================================================
    // Fields
    // =========================================================================

    public Money totalCost;
    public long distance;
    /**
     * time is a boxed Long so that "not set" can be told apart from zero. distance is a primitive,
     * so it is set to 0 when absent.
     */
    public Long time;
    public Money extraCost;
    public Money tripCost;
    public Money couponDiscount;
    public Money finalCost;
    public Money tips;
    public Money cancellationFee;
    public ArrayList possibleFees;
    public Money grandTotal;
    public ArrayList appliedFees;
    public Money roundingCorrectionValue;
    public boolean couponApplied;
    public Money bonusAmount;

    // =========================================================================
    // ProtocolMessage methods
    // =========================================================================

    @Override
    public boolean isInitialized() {
        // Only time is required; every Money field and both lists may be null.
        return time != null;
    }

    @Override
    public int getId() {
        return 256;
    }

    @Override
    public void appendTo(TextBuilder tb, PrintOptions options) {
        tb.append("TripSummary{");
        if (options.isTerse()) {
            tb.append("..}");
        } else {
            final FieldAppender appender = new FieldAppender(3, tb, options);
            appender.appendField(2, "totalCost", RedactedContent.redactEntry(totalCost));
            // distance is boxed when passed to redactObject, so it always prints, even when it is
            // 0.
            appender.appendObjectField("distance", 3, RedactedContent.redactObject(1, distance));
            appender.appendObjectField("time*", 4, RedactedContent.redactObject(1, time));
            appender.appendField(6, "extraCost", RedactedContent.redactEntry(extraCost));
            appender.appendField(7, "tripCost", RedactedContent.redactEntry(tripCost));
            appender.appendField(8, "couponDiscount", RedactedContent.redactEntry(couponDiscount));
            appender.appendField(9, "finalCost", RedactedContent.redactEntry(finalCost));
            appender.appendField(10, "tips", RedactedContent.redactEntry(tips));
            appender.appendField(11, "cancellationFee", RedactedContent.redactEntry(cancellationFee));
            appender.appendListField("possibleFees", RedactedContent.redactListValues(possibleFees), 12);
            appender.appendField(13, "grandTotal", RedactedContent.redactEntry(grandTotal));
            appender.appendListField("appliedFees", RedactedContent.redactListValues(appliedFees), 14);
            appender.appendField(15, "roundingCorrectionValue", RedactedContent.redactEntry(roundingCorrectionValue));
            FieldFormat.appendBoolean(couponApplied, 1, appender, 16, "couponApplied");
            appender.appendField(17, "bonusAmount", RedactedContent.redactEntry(bonusAmount));
            tb.append("}");
        }
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter base, final int protoId) throws MessageParseException {
        switch (protoId) {
            case 2:
                totalCost = (Money) reader.readMessage(base);
                return true;
            case 3:
                // A missing tag 3 leaves distance at its previous value, which is 0 on a new
                // object.
                distance = reader.readInt64();
                return true;
            case 4:
                // The long read here is auto-boxed into the Long field, which makes time non-null
                // and satisfies isInitialized.
                time = reader.readInt64();
                return true;
            case 6:
                extraCost = (Money) reader.readMessage(base);
                return true;
            case 7:
                tripCost = (Money) reader.readMessage(base);
                return true;
            case 8:
                couponDiscount = (Money) reader.readMessage(base);
                return true;
            case 9:
                finalCost = (Money) reader.readMessage(base);
                return true;
            case 10:
                tips = (Money) reader.readMessage(base);
                return true;
            case 11:
                cancellationFee = (Money) reader.readMessage(base);
                return true;
            case 12:
                // The list is created on the first tag-12 field. Each further tag 12 adds one Fee,
                // so a trip with no possible fees keeps a null list.
                if (possibleFees == null) {
                    possibleFees = new ArrayList();
                }
                // Results are cast to Fee even though the field is a raw ArrayList, so a non-Fee
                // read fails here rather than later when writing.
                possibleFees.add((Fee) reader.readMessage(base));
                return true;
            case 13:
                grandTotal = (Money) reader.readMessage(base);
                return true;
            case 14:
                // appliedFees is built the same way as possibleFees but under tag 14, so the two
                // lists never mix.
                if (appliedFees == null) {
                    appliedFees = new ArrayList();
                }
                appliedFees.add((Fee) reader.readMessage(base));
                return true;
            case 15:
                roundingCorrectionValue = (Money) reader.readMessage(base);
                return true;
            case 16:
                couponApplied = reader.readBool();
                return true;
            case 17:
                bonusAmount = (Money) reader.readMessage(base);
                return true;
            default:
                return false;
        }
    }

    // =========================================================================
    // public methods for publishing TripSummary
    // =========================================================================

    @Override
    @SuppressWarnings({"unchecked"})
    public void writeTo(DelegatingAdapter out, boolean flat, final Class assumedType) throws IOException {
        if (assumedType != null && !assumedType.equals(TripSummary.class)) {
            throw new RuntimeException(TripSummary.class + " does not extends " + assumedType);
        }
        out.writeEnum(1, 256);
        final Class declaredType = !(assumedType != null && assumedType.equals(TripSummary.class)) ? assumedType : null;
        if (declaredType != null) {
            return;
        }
        final Money totalCost = this.totalCost;
        if (totalCost != null) {
            out.writeGroup(2, flat, flat ? Money.class : null, totalCost);
        }
        final long distance = this.distance;
        // A zero distance is not written. For example, a trip with distance 0 is written without
        // tag 3 and reads back as 0.
        if (distance != 0) {
            out.writeInt64(3, distance);
        }
        final Long time = this.time;
        // totalCost and distance may already have been written to out when this check throws.
        if (time == null) {
            throw new RequiredFieldException("TripSummary", "time");
        }
        // The Long is unboxed here, and this is safe because of the null check just above.
        out.writeInt64(4, time);

        final Money extraCost = this.extraCost;
        if (extraCost != null) {
            out.writeGroup(6, flat, flat ? Money.class : null, extraCost);
        }
        final Money tripCost = this.tripCost;
        if (tripCost != null) {
            out.writeGroup(7, flat, flat ? Money.class : null, tripCost);
        }
        final Money couponDiscount = this.couponDiscount;
        if (couponDiscount != null) {
            out.writeGroup(8, flat, flat ? Money.class : null, couponDiscount);
        }
        final Money finalCost = this.finalCost;
        if (finalCost != null) {
            out.writeGroup(9, flat, flat ? Money.class : null, finalCost);
        }
        final Money tips = this.tips;
        if (tips != null) {
            out.writeGroup(10, flat, flat ? Money.class : null, tips);
        }
        final Money cancellationFee = this.cancellationFee;
        if (cancellationFee != null) {
            out.writeGroup(11, flat, flat ? Money.class : null, cancellationFee);
        }
        final ArrayList possibleFees = this.possibleFees;
        if (possibleFees != null) {
            // Each entry becomes its own tag-12 group, in list order. An empty or null list adds
            // nothing.
            for (final Object entry : possibleFees) {
                out.writeGroup(12, flat, flat ? Fee.class : null, (ProtocolMessage) entry);
            }
        }
        final Money grandTotal = this.grandTotal;
        if (grandTotal != null) {
            out.writeGroup(13, flat, flat ? Money.class : null, grandTotal);
        }
        final ArrayList appliedFees = this.appliedFees;
        if (appliedFees != null) {
            for (final Object entry : appliedFees) {
                out.writeGroup(14, flat, flat ? Fee.class : null, (ProtocolMessage) entry);
            }
        }
        final Money roundingCorrectionValue = this.roundingCorrectionValue;
        if (roundingCorrectionValue != null) {
            out.writeGroup(15, flat, flat ? Money.class : null, roundingCorrectionValue);
        }
        final boolean couponApplied = this.couponApplied;
        // false is not written, and an absent tag 16 reads back as false.
        if (couponApplied) {
            out.writeBool(16, couponApplied);
        }
        final Money bonusAmount = this.bonusAmount;
        if (bonusAmount != null) {
            out.writeGroup(17, flat, flat ? Money.class : null, bonusAmount);
        }
    }

    /**
     * make string that represent this protocol message
     */
    @Override
    public String toString() {
        final TextBuilder tb = new TextBuilder();
        appendTo(tb, PrintOptions.DEFAULT);
        return tb.toString();
    }
}
