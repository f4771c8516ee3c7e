/*
 * Describes a driver's subscription under type id 409, with two required fields: an availability
 * flag and the count of paid orders left. An optional next billing time and optional current and
 * next SubscriptionPeriod messages go with them. mergeField reads fields 2 to 6 into these
 * members. writeTo checks parentClass, stamps the id and writes the fields back in number order.
 * appendTo prints all five and stars the two required ones.
 */
package app.api;

import app.protocol.MessageParseException;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.protocol.RequiredFieldException;
import app.format.PrintOptions;
import app.text.TextBuilder;
import app.dispatch6.DelegatingAdapter;
import app.log.RedactedContent;
import app.resolve.LocationCallbackRemover;
import app.ui.BaseViewPresenter;
import app.util.Strings;

import java.io.IOException;

public final class DriverSubscriptionInfo implements ProtocolMessage {

    /**
     * available and paidOrdersLeft are boxed so that null marks them unset; isInitialized and
     * writeTo both require the two of them.
     */
    public Boolean available;
    /**
     * A value of 0 is treated as absent and is not written.
     */
    public long nextBillingAt;
    public Integer paidOrdersLeft;
    /**
     * current and next are optional and written only when non-null, each as its own nested
     * SubscriptionPeriod.
     */
    public SubscriptionPeriod current;
    public SubscriptionPeriod next;

    @Override
    public boolean isInitialized() {
        return available != null && paidOrdersLeft != null;
    }

    @Override
    public int getId() {
        return 409;
    }

    @Override
    public void appendTo(TextBuilder out, PrintOptions options) {
        out.write("DriverSubscriptionInfo{");
        if (options.isAbbreviated()) {
            out.write("..}");
            return;
        }
        LocationCallbackRemover request = new LocationCallbackRemover(3, out, options);
        request.appendObjectField("available*", 2,
                RedactedContent.redactObject(1, available));
        request.appendObjectField("nextBillingAt", 3,
                RedactedContent.redactObject(1, nextBillingAt));
        request.appendObjectField("paidOrdersLeft*", 4,
                RedactedContent.redactObject(1, paidOrdersLeft));
        request.appendField(5, "current", RedactedContent.redactEntry(current));
        request.appendField(6, "next", RedactedContent.redactEntry(next));
        out.write("}");
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter sink, int fieldNumber)
            throws MessageParseException {
        // Field numbers start at 2, so any other number, including 1, returns false.
        switch (fieldNumber) {
            case 2:
                available = Boolean.valueOf(reader.readBool());
                return true;
            case 3:
                nextBillingAt = reader.readInt64();
                return true;
            case 4:
                // Boxed on read so that the null check in writeTo can tell a received 0 from a
                // missing field.
                paidOrdersLeft = Integer.valueOf(reader.readInt32());
                return true;
            case 5:
                current = (SubscriptionPeriod)reader.readMessage(sink);
                return true;
            case 6:
                next = (SubscriptionPeriod)reader.readMessage(sink);
                return true;
            default:
                return false;
        }
    }

    @Override
    public void writeTo(DelegatingAdapter outputStream, boolean shouldWriteTag,
            Class parentClass) throws IOException {
        // Only null or this class is accepted; any other parentClass throws before the type id is
        // written.
        if (parentClass != null && !parentClass.equals(DriverSubscriptionInfo.class)) {
            throw new RuntimeException(Strings.concat(
                    String.valueOf(DriverSubscriptionInfo.class), " does not extends ",
                    String.valueOf(parentClass)));
        }
        outputStream.writeEnum(1, 409);
        final boolean fromChild =
                (parentClass != null && parentClass.equals(DriverSubscriptionInfo.class));
        Class<?> writingClass = fromChild ? null : parentClass;
        if (writingClass == null) {
            // Each required check comes right before its write, so a missing paidOrdersLeft aborts
            // after field 2, and field 3 if it is nonzero, have already been written.
            if (available == null) {
                throw new RequiredFieldException("DriverSubscriptionInfo", "available");
            }
            outputStream.writeBool(2, available.booleanValue());
            if (nextBillingAt != 0) {
                outputStream.writeInt64(3, nextBillingAt);
            }
            if (paidOrdersLeft == null) {
                throw new RequiredFieldException("DriverSubscriptionInfo", "paidOrdersLeft");
            }
            outputStream.writeEnum(4, paidOrdersLeft.intValue());
            if (current != null) {
                // SubscriptionPeriod.class is the declared class for both periods, and it is
                // passed only when tags are written.
                outputStream.writeGroup(5, shouldWriteTag, shouldWriteTag
                        ? SubscriptionPeriod.class : null, current);
            }
            if (next != null) {
                outputStream.writeGroup(6, shouldWriteTag,
                        shouldWriteTag ? SubscriptionPeriod.class : null, next);
            }
        }
    }

    @Override
    public String toString() {
        TextBuilder out = new TextBuilder();
        appendTo(out, PrintOptions.DEFAULT);
        return out.toString();
    }
}
