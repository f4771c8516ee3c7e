/*
 * Builds the question for a tariff's fixed-price fares. Point (2) and address (3) are nested
 * messages read through the registry, and time (4) is a 64-bit value. All three are optional, so
 * isInitialized is always true. writeTo emits field 1 with id 3405 and then only the set fields,
 * nesting point and address as groups.
 */
package app.api;

import app.dispatch6.DelegatingAdapter;
import app.format.PrintOptions;
import app.message.Address2;
import app.message.Point2;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import java.io.IOException;

/**
 * Asks the server for the fixed-price fares of a tariff (address) from a pickup point, at an optional
 * time; answered by FixedPriceFaresResponse (274). Its type id, 3405, is this build's own (the sources
 * give none), registered next to its answer's in SessionRegistry.
 */
public final class FixedPriceFaresRequest implements ProtocolMessage {
    public Point2 point;
    public Address2 address;
    /**
     * Boxed so that an unset time is left off the wire instead of being sent as 0.
     */
    public Long time;

    @Override
    public int getId() {
        return 3405;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void appendTo(TextBuilder sb, PrintOptions options) {
        sb.append("FixedPriceFaresRequest{");
        if (options.isShort()) {
            sb.append("..}");
            return;
        }
        sb.append("point=" + point + ", " + "address=" + address + ", " + "time=" + time + "}");
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2:
                // The cast expects a Point2; a nested message of another type throws
                // ClassCastException here.
                point = (Point2) reader.readMessage(registry);
                return true;
            case 3:
                address = (Address2) reader.readMessage(registry);
                return true;
            case 4:
                time = reader.readInt64();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void writeTo(DelegatingAdapter out, boolean protect, Class selfClass) throws IOException {
        if (selfClass != null && !selfClass.equals(FixedPriceFaresRequest.class)) {
            throw new RuntimeException(FixedPriceFaresRequest.class + " does not extends " + selfClass);
        }
        out.writeInt32(1, 3405);
        if (point != null) {
            // With protect set, the expected class Point2 goes along with the group, otherwise
            // null, the same way each writeTo's selfClass check takes null as no check.
            out.writeGroup(2, protect, protect ? Point2.class : null, point);
        }
        if (address != null) {
            out.writeGroup(3, protect, protect ? Address2.class : null, address);
        }
        if (time != null) {
            out.writeInt64(4, time);
        }
    }

    @Override
    public String toString() {
        TextBuilder sb = new TextBuilder();
        appendTo(sb, PrintOptions.DEFAULT);
        return sb.toString();
    }
}
