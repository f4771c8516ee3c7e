/*
 * Wraps a nested id, a nested details message and a Measurement enum as a protocol message in
 * which all three fields are required. isInitialized checks each one, appendTo stars each label,
 * and writeTo throws RequiredFieldException at the first null one. mergeField reads fields 1 to 3
 * one call at a time, and toString reuses the redacted dump from appendTo.
 */
package app.api;

import app.dispatch6.DelegatingAdapter;
import app.format.PrintOptions;
import app.log.RedactedContent;
import app.message.Address2;
import app.message.Measurement;
import app.protocol.MessageParseException;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.protocol.RequiredFieldException;
import app.resolve.LocationCallbackRemover;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import app.util.Strings;
import java.io.IOException;

public final class PrepareOrderUpdateOperatorRequest implements ProtocolMessage {
    public Address2 orderId;
    public PrimaryOperatorOrderDetails primaryOperatorOrderDetails;
    /**
     * Required enum in field 3, carried on the wire as its int value.
     */
    public Measurement measurement;

    @Override
    public final boolean isInitialized() {
        // All three must be non-null; a null field here matches the field that writeTo would throw
        // for.
        return this.orderId != null
                && this.primaryOperatorOrderDetails != null
                && this.measurement != null;
    }

    @Override
    public final int getId() {
        // Message id written into field 1 at the start of writeTo.
        return 1748;
    }

    @Override
    public final void appendTo(TextBuilder builder, PrintOptions options) {
        builder.append("PrepareOrderUpdateOperatorRequest{");
        if (options.isBrief()) {
            builder.append("..}");
            return;
        }
        LocationCallbackRemover remover = new LocationCallbackRemover(3, builder, options);
        // Each field uses a different redaction: the id is hashed, the details go through
        // redactEntry and the enum through redactObject.
        remover.appendField(1, "orderId*", RedactedContent.hashValue(this.orderId, 1));
        remover.appendField(2, "primaryOperatorOrderDetails*", RedactedContent.redactEntry(this.primaryOperatorOrderDetails));
        remover.appendObjectField("measurement*", 3, RedactedContent.redactObject(1, this.measurement));
        builder.append("}");
    }

    /**
     * Fields 1 and 2 overwrite on each occurrence, field 3 stores Measurement.fromValue of the int
     * read, and any other number returns false without reading.
     */
    @Override
    public final boolean mergeField(MessageReader messageReader, BaseViewPresenter baseViewPresenter, int fieldNumber) throws MessageParseException {
        if (fieldNumber == 1) {
            this.orderId = (Address2) messageReader.readMessage(baseViewPresenter);
            return true;
        }
        if (fieldNumber == 2) {
            this.primaryOperatorOrderDetails = (PrimaryOperatorOrderDetails) messageReader.readMessage(baseViewPresenter);
            return true;
        }
        if (fieldNumber != 3) {
            return false;
        }
        this.measurement = Measurement.fromValue(messageReader.readInt());
        return true;
    }

    @Override
    public final void writeTo(DelegatingAdapter delegatingAdapter, boolean withType, Class cls) throws IOException {
        if (cls == null || cls.equals(PrepareOrderUpdateOperatorRequest.class)) {
            delegatingAdapter.writeEnum(1, 1748);
            if (cls != null && cls.equals(PrepareOrderUpdateOperatorRequest.class)) {
                cls = null;
            }
            if (cls != null) {
                return;
            }
            // Checks run in field order, so a missing measurement throws after fields 1 and 2 and
            // the id have already been written.
            if (this.orderId == null) {
                throw new RequiredFieldException("PrepareOrderUpdateOperatorRequest", "orderId");
            }
            delegatingAdapter.writeGroup(1, withType, withType ? Address2.class : null, this.orderId);
            if (this.primaryOperatorOrderDetails == null) {
                throw new RequiredFieldException("PrepareOrderUpdateOperatorRequest", "primaryOperatorOrderDetails");
            }
            delegatingAdapter.writeGroup(2, withType, withType ? PrimaryOperatorOrderDetails.class : null, this.primaryOperatorOrderDetails);
            if (this.measurement == null) {
                throw new RequiredFieldException("PrepareOrderUpdateOperatorRequest", "measurement");
            }
            // The enum goes out as its numeric value, the same int that mergeField decodes.
            delegatingAdapter.writeInt32(3, this.measurement.value);
            return;
        }
        // Reached only when cls is neither null nor PrepareOrderUpdateOperatorRequest.
        throw new RuntimeException(Strings.concat(String.valueOf(PrepareOrderUpdateOperatorRequest.class), " does not extends ", String.valueOf(cls)));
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
