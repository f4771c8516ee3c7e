/*
 * Pairs a Measurement with OrderDetails, and mergeField and writeTo mirror each other. mergeField
 * turns the int32 in field 2 into a Measurement through Measurement.fromCode and reads field 3 as
 * a nested OrderDetails. writeTo checks each value for null and then writes measurement.code
 * followed by the nested details. appendTo prints both fields, starred.
 */
package app.api;
import api.FailureInfo;

import app.message.Measurement;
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

/**
 * FailureInfo-creation request, type id 919, with two required fields: a Measurement as field 2, sent as
 * its code, and OrderDetails as field 3.
 */
public final class CreateOrderCustomerRequest implements ProtocolMessage {

    /**
     * Set from Measurement.fromCode on read, and writeTo reads its code field back out.
     */
    public Measurement measurement;
    public OrderDetails orderDetails;

    @Override
    public boolean isInitialized() {
        return measurement != null && orderDetails != null;
    }

    @Override
    public int getId() {
        return 919;
    }

    @Override
    public void appendTo(TextBuilder out, PrintOptions options) {
        out.write("CreateOrderCustomerRequest{");
        if (options.isAbbreviated()) {
            out.write("..}");
            return;
        }
        LocationCallbackRemover request = new LocationCallbackRemover(3, out, options);
        // Measurement is printed as an object field through redactObject, while the nested
        // orderDetails goes through redactEntry and appendField.
        request.appendObjectField("measurement*", 2,
                RedactedContent.redactObject(1, measurement));
        request.appendField(3, "orderDetails*",
                RedactedContent.redactEntry(orderDetails));
        out.write("}");
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter sink, int fieldNumber)
            throws MessageParseException {
        switch (fieldNumber) {
            case 2:
                // The raw int32 is converted when read, so this object never keeps the code
                // itself.
                measurement = Measurement.fromCode(reader.readInt32());
                return true;
            case 3:
                orderDetails = (OrderDetails)reader.readMessage(sink);
                return true;
            default:
                return false;
        }
    }

    @Override
    public void writeTo(DelegatingAdapter outputStream, boolean shouldWriteTag,
            Class parentClass) throws IOException {
        // Only null or this class is accepted; any other parentClass throws before anything is
        // written.
        if (parentClass != null && !parentClass.equals(CreateOrderCustomerRequest.class)) {
            throw new RuntimeException(Strings.concat(
                    String.valueOf(CreateOrderCustomerRequest.class), " does not extends ",
                    String.valueOf(parentClass)));
        }
        outputStream.writeEnum(1, 919);
        final boolean fromChild =
                (parentClass != null && parentClass.equals(CreateOrderCustomerRequest.class));
        Class<?> writingClass = fromChild ? null : parentClass;
        if (writingClass == null) {
            // If measurement is missing, only the type id has been written; if only orderDetails
            // is missing, field 2 has already been written.
            if (measurement == null) {
                throw new RequiredFieldException("CreateOrderCustomerRequest", "measurement");
            }
            outputStream.writeInt32(2, measurement.code);
            if (orderDetails == null) {
                throw new RequiredFieldException("CreateOrderCustomerRequest", "orderDetails");
            }
            // OrderDetails.class is passed only when shouldWriteTag is true.
            outputStream.writeGroup(3, shouldWriteTag,
                    shouldWriteTag ? OrderDetails.class : null, orderDetails);
        }
    }

    @Override
    public String toString() {
        TextBuilder out = new TextBuilder();
        appendTo(out, PrintOptions.DEFAULT);
        return out.toString();
    }
}
