/*
 * A square given by a required GeoPoint as field 1 and a required GeoSpan as field 2, under type
 * id 1244. isInitialized reports whether both are set, and mergeField fills them from nested
 * messages. writeTo stamps the id and writes both, throwing RequiredFieldException when either is
 * null. appendTo prints both fields and marks them with an asterisk.
 */
package app.api;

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

public final class ApiGeoSquare implements ProtocolMessage {

    public GeoPoint point;
    public GeoSpan span;

    @Override
    public boolean isInitialized() {
        return point != null && span != null;
    }

    @Override
    public int getId() {
        return 1244;
    }

    @Override
    public void appendTo(TextBuilder out, PrintOptions options) {
        out.write("ApiGeoSquare{");
        if (options.isAbbreviated()) {
            out.write("..}");
            return;
        }
        LocationCallbackRemover request = new LocationCallbackRemover(3, out, options);
        // Names ending in * mark the fields that isInitialized requires.
        request.appendField(1, "point*", RedactedContent.redactEntry(point));
        request.appendField(2, "span*", RedactedContent.redactEntry(span));
        out.write("}");
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter sink, int fieldNumber) {
        switch (fieldNumber) {
            case 1:
                // A repeated field 1 replaces the earlier point by assignment; the same holds for
                // span.
                point = (GeoPoint)reader.readMessage(sink);
                return true;
            case 2:
                span = (GeoSpan)reader.readMessage(sink);
                return true;
            default:
                // Returning false signals that the field number is not one of this message's
                // fields.
                return false;
        }
    }

    @Override
    public void writeTo(DelegatingAdapter outputStream, boolean shouldWriteTag,
            Class parentClass) throws IOException {
        // Only null or ApiGeoSquare itself is accepted as parentClass, because this class has no
        // superclass message to hand the call to.
        if (parentClass != null && !parentClass.equals(ApiGeoSquare.class)) {
            throw new RuntimeException(Strings.concat(String.valueOf(ApiGeoSquare.class),
                    " does not extends ", String.valueOf(parentClass)));
        }
        outputStream.writeEnum(1, 1244);
        final boolean fromChild = (parentClass != null && parentClass.equals(ApiGeoSquare.class));
        Class<?> writingClass = fromChild ? null : parentClass;
        // Every call that gets past the check above lands here, because both accepted parentClass
        // values map writingClass to null.
        if (writingClass == null) {
            // If point is null, the exception comes after only the type id has been written; if
            // only span is null, point has already been written.
            if (point == null) {
                throw new RequiredFieldException("ApiGeoSquare", "point");
            }
            // The message class is passed only when shouldWriteTag is true; otherwise null is
            // passed.
            outputStream.writeGroup(1, shouldWriteTag,
                    shouldWriteTag ? GeoPoint.class : null, point);
            if (span == null) {
                throw new RequiredFieldException("ApiGeoSquare", "span");
            }
            outputStream.writeGroup(2, shouldWriteTag, shouldWriteTag
                    ? GeoSpan.class : null, span);
        }
    }

    @Override
    public String toString() {
        TextBuilder out = new TextBuilder();
        appendTo(out, PrintOptions.DEFAULT);
        return out.toString();
    }
}
