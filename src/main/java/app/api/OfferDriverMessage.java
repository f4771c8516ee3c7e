/*
 * Holds three required nested ids, a required DriverAcceptance enum and an optional long as a
 * protocol message. mergeField reads fields 1 to 5 one call at a time, writeTo emits them after
 * the id field, and appendTo prints a redacted dump that toString reuses. isInitialized requires
 * the four non-long fields, appendTo stars them, and writeTo throws RequiredFieldException when
 * one of them is null; expiresAt counts as absent when it is zero.
 */
package app.api;

import app.dispatch6.DelegatingAdapter;
import app.format.PrintOptions;
import app.log.RedactedContent;
import app.message.Address2;
import app.protocol.MessageParseException;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.protocol.RequiredFieldException;
import app.resolve.LocationCallbackRemover;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import app.util.Strings;
import java.io.IOException;

public final class OfferDriverMessage implements ProtocolMessage {
    public Address2 offerId;
    public Address2 orderId;
    public Address2 driverId;
    public DriverAcceptance driverAcceptance;
    /**
     * Zero means unset: writeTo omits field 5 for 0, and a message read without field 5 keeps the
     * default 0.
     */
    public long expiresAt;

    @Override
    public final boolean isInitialized() {
        // expiresAt is not checked, since a primitive long cannot be null.
        return this.offerId != null
                && this.orderId != null
                && this.driverId != null
                && this.driverAcceptance != null;
    }

    @Override
    public final int getId() {
        // Message id written into field 1 at the start of writeTo.
        return 289;
    }

    @Override
    public final void appendTo(TextBuilder builder, PrintOptions options) {
        builder.append("OfferDriverMessage{");
        if (options.isBrief()) {
            builder.append("..}");
            return;
        }
        LocationCallbackRemover remover = new LocationCallbackRemover(3, builder, options);
        remover.appendField(1, "offerId*", RedactedContent.hashValue(this.offerId, 1));
        remover.appendField(2, "orderId*", RedactedContent.hashValue(this.orderId, 1));
        remover.appendField(3, "driverId*", RedactedContent.hashValue(this.driverId, 1));
        remover.appendObjectField("driverAcceptance*", 4, RedactedContent.redactObject(1, this.driverAcceptance));
        // expiresAt is passed to redactObject as a boxed long and is printed even when it is zero.
        remover.appendObjectField("expiresAt", 5, RedactedContent.redactObject(1, this.expiresAt));
        builder.append("}");
    }

    /**
     * Fields 1 to 3 overwrite on each occurrence, field 4 stores DriverAcceptance.fromValue of the
     * int read, and field 5 stores the long read; any other number returns false without reading.
     */
    @Override
    public final boolean mergeField(MessageReader messageReader, BaseViewPresenter baseViewPresenter, int fieldNumber) throws MessageParseException {
        if (fieldNumber == 1) {
            this.offerId = (Address2) messageReader.readMessage(baseViewPresenter);
            return true;
        }
        if (fieldNumber == 2) {
            this.orderId = (Address2) messageReader.readMessage(baseViewPresenter);
            return true;
        }
        if (fieldNumber == 3) {
            this.driverId = (Address2) messageReader.readMessage(baseViewPresenter);
            return true;
        }
        if (fieldNumber == 4) {
            this.driverAcceptance = DriverAcceptance.fromValue(messageReader.readInt());
            return true;
        }
        if (fieldNumber != 5) {
            return false;
        }
        this.expiresAt = messageReader.readLong();
        return true;
    }

    @Override
    public final void writeTo(DelegatingAdapter delegatingAdapter, boolean withType, Class cls) throws IOException {
        if (cls == null || cls.equals(OfferDriverMessage.class)) {
            delegatingAdapter.writeEnum(1, 289);
            if (cls != null && cls.equals(OfferDriverMessage.class)) {
                cls = null;
            }
            if (cls != null) {
                return;
            }
            // Checks run in field order, so a missing orderId throws after the id field and
            // offerId have already been written.
            if (this.offerId == null) {
                throw new RequiredFieldException("OfferDriverMessage", "offerId");
            }
            delegatingAdapter.writeGroup(1, withType, withType ? Address2.class : null, this.offerId);
            if (this.orderId == null) {
                throw new RequiredFieldException("OfferDriverMessage", "orderId");
            }
            delegatingAdapter.writeGroup(2, withType, withType ? Address2.class : null, this.orderId);
            if (this.driverId == null) {
                throw new RequiredFieldException("OfferDriverMessage", "driverId");
            }
            delegatingAdapter.writeGroup(3, withType, withType ? Address2.class : null, this.driverId);
            if (this.driverAcceptance == null) {
                throw new RequiredFieldException("OfferDriverMessage", "driverAcceptance");
            }
            delegatingAdapter.writeInt32(4, this.driverAcceptance.value);
            // Written only when nonzero: a value of 0 writes nothing, while any other value,
            // negatives included, goes out as int64 in field 5.
            long expiresAt = this.expiresAt;
            if (expiresAt != 0) {
                delegatingAdapter.writeInt64(5, expiresAt);
            }
            return;
        }
        // Reached only when cls is neither null nor OfferDriverMessage.
        throw new RuntimeException(Strings.concat(String.valueOf(OfferDriverMessage.class), " does not extends ", String.valueOf(cls)));
    }

    /**
     * Reuses appendTo with PrintOptions.DEFAULT, so the string holds redacted values rather than
     * raw ids.
     */
    @Override // java.lang.Object
    public final String toString() {
        TextBuilder builder = new TextBuilder();
        appendTo(builder, PrintOptions.DEFAULT);
        return builder.toString();
    }
}
