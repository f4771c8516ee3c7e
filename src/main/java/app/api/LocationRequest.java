/*
 * Wraps a point and its location source for the server. The point (field 2) is a required nested
 * Point2, and the source (field 3) is an optional string; both follow field 1 with id 3143.
 * isInitialized reports whether the point is set, and writeTo enforces the same rule by throwing
 * RequiredFieldException when it is missing.
 */
package app.api;

import app.dispatch6.DelegatingAdapter;
import app.format.PrintOptions;
import app.message.Point2;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.protocol.RequiredFieldException;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import java.io.IOException;

/**
 * Asks the server about a point (the address there): the point and the location source it came from.
 * Its type id, 3143, is this build's own.
 */
public final class LocationRequest implements ProtocolMessage {
    public Point2 point;
    public String source;

    @Override
    public int getId() {
        return 3143;
    }

    @Override
    public boolean isInitialized() {
        return point != null;
    }

    @Override
    public void appendTo(TextBuilder sb, PrintOptions options) {
        sb.append("LocationRequest{");
        if (options.isShort()) {
            sb.append("..}");
            return;
        }
        // The asterisk after point flags it as required in the printed form.
        sb.append("point*=" + point + ", source=" + source + "}");
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2:
                point = (Point2) reader.readMessage(registry);
                return true;
            case 3:
                source = reader.readString();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void writeTo(DelegatingAdapter out, boolean protect, Class selfClass) throws IOException {
        if (selfClass != null && !selfClass.equals(LocationRequest.class)) {
            throw new RuntimeException(LocationRequest.class + " does not extends " + selfClass);
        }
        out.writeInt32(1, 3143);
        // Without this check a null point would reach writeGroup; throwing here means writeTo
        // never completes for a request without a point.
        if (point == null) {
            throw new RequiredFieldException("LocationRequest", "point");
        }
        out.writeGroup(2, protect, protect ? Point2.class : null, point);
        // A null source is simply omitted, while an empty string is still written.
        if (source != null) {
            out.writeString(3, source);
        }
    }

    @Override
    public String toString() {
        TextBuilder sb = new TextBuilder();
        appendTo(sb, PrintOptions.DEFAULT);
        return sb.toString();
    }
}
