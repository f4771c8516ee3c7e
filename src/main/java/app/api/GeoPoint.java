/*
 * Holds one corner point as two doubles, latitude in field 2 and longitude in field 3, read with
 * readDouble and written with writeDouble after field 1 carries id 3005. A coordinate equal to 0.0
 * is not written. Because an absent field leaves the primitive at 0.0, a point on the equator or
 * the prime meridian still reads back the same.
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
 * The corner point of an ApiGeoSquare: latitude and longitude in degrees.
 * Its type id, 3005, is this build's own.
 */
public final class GeoPoint implements ProtocolMessage {
    public double latitude;
    public double longitude;

    @Override
    public int getId() {
        return 3005;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void appendTo(TextBuilder sb, PrintOptions options) {
        sb.append("GeoPoint{");
        if (options.isShort()) {
            sb.append("..}");
            return;
        }
        sb.append("latitude=" + latitude + ", longitude=" + longitude + "}");
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter registry, int fieldNumber) throws IOException {
        // Any other field number returns false without reading.
        switch (fieldNumber) {
            case 2:
                // A repeated field keeps the last value read.
                latitude = reader.readDouble();
                return true;
            case 3:
                longitude = reader.readDouble();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void writeTo(DelegatingAdapter out, boolean protect, Class selfClass) throws IOException {
        if (selfClass != null && !selfClass.equals(GeoPoint.class)) {
            throw new RuntimeException(GeoPoint.class + " does not extends " + selfClass);
        }
        out.writeInt32(1, 3005);
        // The test also skips -0.0, because -0.0 != 0.0 is false in Java, so a -0.0 latitude comes
        // back as 0.0; NaN compares unequal and is written.
        if (latitude != 0.0) {
            out.writeDouble(2, latitude);
        }
        if (longitude != 0.0) {
            out.writeDouble(3, longitude);
        }
    }

    @Override
    public String toString() {
        TextBuilder sb = new TextBuilder();
        appendTo(sb, PrintOptions.DEFAULT);
        return sb.toString();
    }
}
