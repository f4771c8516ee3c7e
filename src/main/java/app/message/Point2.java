/*
 * Holds a latitude and longitude pair and is also java.io.Serializable. writeTo writes the id and
 * then both doubles in tag order, throwing RequiredFieldException for the first one that is null.
 * mergeField reads either tag as a double, and isInitialized checks that both are set. copy and
 * the two-argument constructor give a new instance with the same Double values.
 */
package app.message;
import app.message.Point2;

import app.dispatch6.DelegatingAdapter;
import app.log.RedactedContent;
import app.util.Strings;
import app.resolve.LocationCallbackRemover;
import app.ui.BaseViewPresenter;
import java.io.IOException;
import app.protocol.MessageParseException;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.protocol.RequiredFieldException;
import app.format.PrintOptions;
import app.text.TextBuilder;

/**
 * Point2 with id 20; the text form and the error messages call it "Point2". latitude (tag 2) and
 * longitude (tag 3) are both required doubles.
 */
public final class Point2 implements ProtocolMessage, java.io.Serializable {
    public Double latitude;
    public Double longitude;

    /**
     * Either argument may be null; nothing is checked until writeTo or isInitialized runs.
     */
    public Point2(Double d, Double d2) {
        this.latitude = d;
        this.longitude = d2;
    }

    /**
     * Builds through the no-argument constructor and copies both fields, so the result matches the
     * source field by field.
     */
    public final Point2 copy() {
        Point2 other = new Point2();
        other.latitude = this.latitude;
        other.longitude = this.longitude;
        return other;
    }

    @Override
    public final boolean isInitialized() {
        // True only with both fields set, which is exactly when writeTo finishes without throwing.
        return (this.latitude == null || this.longitude == null) ? false : true;
    }

    @Override
    public final int getId() {
        return 20;
    }

    @Override
    public final void appendTo(TextBuilder sb, PrintOptions options) {
        sb.append("Point2{");
        if (options.isShort()) {
            sb.append("..}");
            return;
        }
        final LocationCallbackRemover opt = new LocationCallbackRemover(3, sb, options);
        opt.appendObjectField("latitude*", 2, RedactedContent.redactObject(1, this.latitude));
        opt.appendObjectField("longitude*", 3, RedactedContent.redactObject(1, this.longitude));
        sb.append("}");
    }

    @Override
    public final boolean mergeField(MessageReader r, BaseViewPresenter registry, int tag) throws MessageParseException {
        if (tag == 2) {
            // A repeated tag keeps the last value read.
            this.latitude = r.readDouble();
            return true;
        } else if (tag != 3) {
            return false;
        } else {
            this.longitude = r.readDouble();
            return true;
        }
    }

    @Override
    public final void writeTo(DelegatingAdapter out, boolean protect, Class selfClass) throws IOException {
        // There is no base message, so any other selfClass throws before the id is written.
        if (selfClass != null && !selfClass.equals(Point2.class)) {
            throw new RuntimeException(Strings.concat(String.valueOf(Point2.class), " does not extends ", String.valueOf(selfClass)));
        }
        out.writeEnum(1, 20);
        if (selfClass != null && selfClass.equals(Point2.class)) {
            selfClass = null;
        }
        if (selfClass == null) {
            Double d = this.latitude;
            if (d != null) {
                // latitude is written before longitude is checked, so a null longitude throws
                // after the id and tag 2 are already out.
                out.writeDouble(2, d);
                Double d2 = this.longitude;
                if (d2 != null) {
                    out.writeDouble(3, d2);
                    return;
                }
                throw new RequiredFieldException("Point2", "longitude");
            }
            throw new RequiredFieldException("Point2", "latitude");
        }
    }

    @Override
    public final String toString() {
        TextBuilder sb = new TextBuilder();
        appendTo(sb, PrintOptions.DEFAULT);
        return sb.toString();
    }

    /**
     * Leaves both fields null; copy builds on it.
     */
    public Point2() {}
}
