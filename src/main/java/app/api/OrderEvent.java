/*
 * OrderEvent is a message with type id 248 that reports a trip state change. Status and timestamp
 * are required. The optional fields are locations, the driver address, cancellation details and
 * fees, a waypoint index and a driver id. mergeField stores each field by number, and a repeated
 * field overwrites the earlier value. writeTo checks the target class, writes the id and then
 * writes the fields in number order. The two required fields are checked just before each is
 * written, and the rest are skipped when null or zero. appendTo prints every field through
 * RedactedContent, and the driver id is hashed.
 */
package app.api;

import app.dispatch6.DelegatingAdapter;
import app.format.PrintOptions;
import app.layout.TensorUtils;
import app.log.RedactedContent;
import app.message.Address2;
import app.message.Address;
import app.message.Location2;
import app.message.Money;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.protocol.RequiredFieldException;
import app.resolve.LocationCallbackRemover;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import app.util.Strings;
import java.io.IOException;

public final class OrderEvent implements ProtocolMessage
{
    /**
     * Required together with timestamp. isInitialized is false if either is null.
     */
    public TripState status;
    /**
     * Boxed, so a missing timestamp (null) can be told apart from a real 0.
     */
    public Long timestamp;
    public Location2 driverLocation;
    public Location2 passengerLocation;
    public Address driverAddress;
    public CancellationReason cancellationReason;
    public String cancellationComment;
    public Money passengerCancellationFee;
    public Money driverCancellationFee;
    /**
     * A primitive with default 0. writeTo skips it when 0, so index 0 and an absent field read
     * back the same.
     */
    public int waypointIndex;
    /**
     * Printed only as a hash through hashValue, never in raw form.
     */
    public Address2 driverId;
    
    @Override
    public final boolean isInitialized()
    {
        return this.status != null && this.timestamp != null;
    }
    
    @Override
    public final int getId()
    {
        return 248;
    }
    
    @Override
    public final void appendTo(final TextBuilder textFormatter, final PrintOptions fieldOptions) {
        textFormatter.write("OrderEvent{");
        if (fieldOptions.isCompact()) {
            textFormatter.write("..}");
            return;
        }
        // Fields are printed in number order from 1 to 11. Asterisks mark the two required fields.
        final LocationCallbackRemover locationCallbackRemover = new LocationCallbackRemover(3, textFormatter, fieldOptions);
        locationCallbackRemover.appendObjectField("status*", 1, RedactedContent.redactObject(1, this.status));
        locationCallbackRemover.appendObjectField("timestamp*", 2, RedactedContent.redactObject(1, this.timestamp));
        locationCallbackRemover.appendField(3, "driverLocation", RedactedContent.redactEntry(this.driverLocation));
        locationCallbackRemover.appendField(4, "passengerLocation", RedactedContent.redactEntry(this.passengerLocation));
        locationCallbackRemover.appendField(5, "driverAddress", RedactedContent.redactEntry(this.driverAddress));
        locationCallbackRemover.appendObjectField("cancellationReason", 6, RedactedContent.redactObject(1, this.cancellationReason));
        locationCallbackRemover.appendStringField(7, "cancellationComment", RedactedContent.redactString(1, this.cancellationComment));
        locationCallbackRemover.appendField(8, "passengerCancellationFee", RedactedContent.redactEntry(this.passengerCancellationFee));
        locationCallbackRemover.appendField(9, "driverCancellationFee", RedactedContent.redactEntry(this.driverCancellationFee));
        // Printed through TensorUtils.appendInt with level 1 as field 10.
        TensorUtils.appendInt(this.waypointIndex, 1, locationCallbackRemover, 10, "waypointIndex");
        locationCallbackRemover.appendField(11, "driverId", RedactedContent.hashValue(this.driverId, 1));
        textFormatter.write("}");
    }
    
    @Override
    public final boolean mergeField(final MessageReader messageReader, final BaseViewPresenter baseViewPresenter, final int n) throws IOException {
        // Field numbers 1 to 11 are claimed; any other number returns false and is left to the
        // caller.
        switch (n) {
            default: {
                return false;
            }
            case 1: {
                // The result of TripState.fromValue is stored as is. If that is null, the event
                // stops counting as initialized.
                this.status = TripState.fromValue(messageReader.readInt32());
                return true;
            }
            case 2: {
                // The int64 value is autoboxed into the Long field.
                this.timestamp = messageReader.readInt64();
                return true;
            }
            case 3: {
                // Nested messages are read through readMessage with the presenter and cast to the
                // field's type.
                this.driverLocation = (Location2)messageReader.readMessage(baseViewPresenter);
                return true;
            }
            case 4: {
                this.passengerLocation = (Location2)messageReader.readMessage(baseViewPresenter);
                return true;
            }
            case 5: {
                this.driverAddress = (Address)messageReader.readMessage(baseViewPresenter);
                return true;
            }
            case 6: {
                // The code is decoded through CancellationReason.fromValue. A null result simply
                // leaves the reason unset for writing.
                this.cancellationReason = CancellationReason.fromValue(messageReader.readInt32());
                return true;
            }
            case 7: {
                this.cancellationComment = messageReader.readString();
                return true;
            }
            case 8: {
                this.passengerCancellationFee = (Money)messageReader.readMessage(baseViewPresenter);
                return true;
            }
            case 9: {
                this.driverCancellationFee = (Money)messageReader.readMessage(baseViewPresenter);
                return true;
            }
            case 10: {
                this.waypointIndex = messageReader.readInt32();
                return true;
            }
            case 11: {
                this.driverId = (Address2)messageReader.readMessage(baseViewPresenter);
                return true;
            }
        }
    }
    
    @Override
    public final void writeTo(final DelegatingAdapter delegatingAdapter, final boolean b, final Class clazz) throws IOException {
        // Only null or OrderEvent.class is accepted; any other class throws a RuntimeException
        // naming both.
        if (clazz != null && !clazz.equals(OrderEvent.class)) {
            throw new RuntimeException(Strings.concat(String.valueOf(OrderEvent.class), " does not extends ", String.valueOf(clazz)));
        }
        // The id goes out before any required check.
        delegatingAdapter.writeEnum(1, 248);
        Object o = clazz;
        if (clazz != null && clazz.equals(OrderEvent.class)) {
            o = null;
        }
        if (o == null) {
            // Status is checked and written before timestamp is checked. A missing timestamp
            // therefore throws after the id and status have already been written.
            if (this.status == null) {
                throw new RequiredFieldException("OrderEvent", "status");
            }
            delegatingAdapter.writeInt32(1, this.status.value);
            if (this.timestamp == null) {
                throw new RequiredFieldException("OrderEvent", "timestamp");
            }
            delegatingAdapter.writeInt64(2, this.timestamp);
            // Each optional nested message is written as a group only when it is non-null. Its
            // class is passed only when b is true.
            if (this.driverLocation != null) {
                delegatingAdapter.writeGroup(3, b, (Class)(b ? Location2.class : null), this.driverLocation);
            }
            if (this.passengerLocation != null) {
                delegatingAdapter.writeGroup(4, b, (Class)(b ? Location2.class : null), this.passengerLocation);
            }
            if (this.driverAddress != null) {
                delegatingAdapter.writeGroup(5, b, (Class)(b ? Address.class : null), this.driverAddress);
            }
            if (this.cancellationReason != null) {
                delegatingAdapter.writeInt32(6, this.cancellationReason.value);
            }
            if (this.cancellationComment != null) {
                delegatingAdapter.writeString(7, this.cancellationComment);
            }
            if (this.passengerCancellationFee != null) {
                delegatingAdapter.writeGroup(8, b, (Class)(b ? Money.class : null), this.passengerCancellationFee);
            }
            if (this.driverCancellationFee != null) {
                delegatingAdapter.writeGroup(9, b, (Class)(b ? Money.class : null), this.driverCancellationFee);
            }
            // A waypointIndex of 0 is never written, which matches the default that a reader sees
            // when the field is absent.
            if (this.waypointIndex != 0) {
                delegatingAdapter.writeEnum(10, this.waypointIndex);
            }
            if (this.driverId != null) {
                delegatingAdapter.writeGroup(11, b, (Class)(b ? Address2.class : null), this.driverId);
            }
        }
    }
    
    @Override
    public final String toString() {
        final TextBuilder textFormatter = new TextBuilder();
        this.appendTo(textFormatter, PrintOptions.DEFAULT);
        return textFormatter.toString();
    }
}
