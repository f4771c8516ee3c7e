/*
 * Holds a required nested id, an optional second nested id and an optional double as a protocol
 * message. mergeField reads fields 2 to 4 one call at a time, writeTo writes them after the id
 * field and throws RequiredFieldException when orderId is null, and appendTo prints a redacted
 * dump that toString reuses.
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

public final class UpdateOrderPassengerRequest implements ProtocolMessage {
    public Address2 orderId;
    public Address2 couponId;
    /**
     * Field 4, where 0.0 counts as unset. Because -0.0 == 0.0, negative zero is not written
     * either, while NaN compares unequal to 0.0 and is written.
     */
    public double tips;

    @Override
    public final boolean isInitialized() {
        // couponId and tips are optional, so only orderId decides the result.
        return this.orderId != null;
    }

    @Override
    public final int getId() {
        return 305;
    }

    @Override
    public final void appendTo(TextBuilder builder, PrintOptions options) {
        builder.append("UpdateOrderPassengerRequest{");
        if (options.isBrief()) {
            builder.append("..}");
            return;
        }
        LocationCallbackRemover remover = new LocationCallbackRemover(3, builder, options);
        // Both ids are hashed through RedactedContent.hashValue, and tips goes through
        // redactObject even when it is 0.0.
        remover.appendField(2, "orderId*", RedactedContent.hashValue(this.orderId, 1));
        remover.appendField(3, "couponId", RedactedContent.hashValue(this.couponId, 1));
        remover.appendObjectField("tips", 4, RedactedContent.redactObject(1, this.tips));
        builder.append("}");
    }

    /**
     * Fields 2 and 3 overwrite on each occurrence, field 4 stores the double read, and any other
     * number returns false without reading.
     */
    @Override
    public final boolean mergeField(MessageReader messageReader, BaseViewPresenter baseViewPresenter, int fieldNumber) throws MessageParseException {
        if (fieldNumber == 2) {
            this.orderId = (Address2) messageReader.readMessage(baseViewPresenter);
            return true;
        }
        if (fieldNumber == 3) {
            this.couponId = (Address2) messageReader.readMessage(baseViewPresenter);
            return true;
        }
        if (fieldNumber != 4) {
            return false;
        }
        this.tips = messageReader.readDouble();
        return true;
    }

    @Override
    public final void writeTo(DelegatingAdapter delegatingAdapter, boolean withType, Class cls) throws IOException {
        if (cls == null || cls.equals(UpdateOrderPassengerRequest.class)) {
            delegatingAdapter.writeEnum(1, 305);
            if (cls != null && cls.equals(UpdateOrderPassengerRequest.class)) {
                cls = null;
            }
            if (cls != null) {
                return;
            }
            // Checked before anything besides the id is written, so a missing orderId leaves only
            // field 1 in the adapter.
            if (this.orderId == null) {
                throw new RequiredFieldException("UpdateOrderPassengerRequest", "orderId");
            }
            delegatingAdapter.writeGroup(2, withType, withType ? Address2.class : null, this.orderId);
            if (this.couponId != null) {
                delegatingAdapter.writeGroup(3, withType, withType ? Address2.class : null, this.couponId);
            }
            // Example: tips of 2.5 writes field 4, while 0.0 writes nothing and reads back as 0.0.
            if (this.tips != 0.0d) {
                delegatingAdapter.writeDouble(4, this.tips);
            }
            return;
        }
        // Reached only when cls is neither null nor UpdateOrderPassengerRequest.
        throw new RuntimeException(Strings.concat(String.valueOf(UpdateOrderPassengerRequest.class), " does not extends ", String.valueOf(cls)));
    }

    /**
     * Reuses appendTo with PrintOptions.DEFAULT, so the string carries redacted values.
     */
    @Override // java.lang.Object
    public final String toString() {
        TextBuilder builder = new TextBuilder();
        appendTo(builder, PrintOptions.DEFAULT);
        return builder.toString();
    }
}
