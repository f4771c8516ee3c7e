/*
 * Carries two doubles, latitudeSpan in field 2 and longitudeSpan in field 3, after field 1 holds
 * id 3006. mergeField sets them from readDouble, and writeTo sends each only when it differs from
 * 0.0. A zero span therefore never reaches the wire, yet it reads back as zero because the fields
 * start at 0.0.
 */
package app.api;

import app.dispatch6.DelegatingAdapter;
import app.format.PrintOptions;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import java.io.IOException;

/**
 * The size of an ApiGeoSquare: latitude and longitude spans in degrees.
 * Its type id, 3006, is this build's own.
 */
public final class GeoSpan implements ProtocolMessage {
    public double latitudeSpan;
    public double longitudeSpan;

    @Override
    public int getId() {
        return 3006;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void appendTo(TextBuilder sb, PrintOptions options) {
        sb.append("GeoSpan{");
        if (options.isShort()) {
            sb.append("..}");
            return;
        }
        sb.append("latitudeSpan=" + latitudeSpan + ", longitudeSpan=" + longitudeSpan + "}");
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter registry, int fieldNumber) throws IOException {
        // Any other field number returns false without reading, leaving the value to the caller.
        switch (fieldNumber) {
            case 2:
                latitudeSpan = reader.readDouble();
                return true;
            case 3:
                longitudeSpan = reader.readDouble();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void writeTo(DelegatingAdapter out, boolean protect, Class selfClass) throws IOException {
        if (selfClass != null && !selfClass.equals(GeoSpan.class)) {
            throw new RuntimeException(GeoSpan.class + " does not extends " + selfClass);
        }
        out.writeInt32(1, 3006);
        // -0.0 counts as equal to 0.0 here and is dropped, reading back as 0.0; a negative or NaN
        // span is still written, as nothing checks the range.
        if (latitudeSpan != 0.0) {
            out.writeDouble(2, latitudeSpan);
        }
        if (longitudeSpan != 0.0) {
            out.writeDouble(3, longitudeSpan);
        }
    }

    @Override
    public String toString() {
        TextBuilder sb = new TextBuilder();
        appendTo(sb, PrintOptions.DEFAULT);
        return sb.toString();
    }
}
