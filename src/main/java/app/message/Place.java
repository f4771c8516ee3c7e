/*
 * Place message with id 787: a required Point2 under tag 2 and an optional placeId string under
 * tag 3. writeTo accepts only a null selfClass or Place, writes the id, then writes the point as a
 * nested group and placeId if set, throwing RequiredFieldException when point is null. mergeField
 * reads tag 2 as a nested message and tag 3 as a string. name is never read, written or printed
 * here.
 */
package app.message;

import app.dispatch6.DelegatingAdapter;
import app.log.RedactedContent;
import app.util.Strings;
import app.resolve.LocationCallbackRemover;
import app.ui.BaseViewPresenter;
import java.io.IOException;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.protocol.RequiredFieldException;
import app.format.PrintOptions;
import app.text.TextBuilder;

public final class Place implements ProtocolMessage {
    public Point2 point;
    public String placeId;
    // Display name that FunctionAdapter gives a waypoint's place; not part of the wire message.
    public String name;

    @Override
    public final boolean isInitialized() {
        // Only point is required; placeId and name may be null.
        return point != null;
    }

    @Override
    public final int getId() {
        return 787;
    }

    @Override
    public final void appendTo(TextBuilder sb, PrintOptions options) {
        sb.append("Place{");
        if (options.isShort()) {
            sb.append("..}");
            return;
        }
        final LocationCallbackRemover opt = new LocationCallbackRemover(3, sb, options);
        opt.appendField(2, "point*", RedactedContent.redactEntry(point));
        opt.appendStringField(3, "placeId", RedactedContent.redactString(1, placeId));
        sb.append("}");
    }

    @Override
    public final boolean mergeField(MessageReader r, BaseViewPresenter registry, int tag) throws IOException {
        if (tag == 2) {
            // The message read through the registry is cast to Point2; a nested message of another
            // type throws ClassCastException.
            point = (Point2) r.readMessage(registry);
            return true;
        } else if (tag != 3) {
            return false;
        } else {
            placeId = r.readString();
            return true;
        }
    }

    @Override
    public final void writeTo(DelegatingAdapter out, boolean protect, Class selfClass) throws IOException {
        if (selfClass != null && !selfClass.equals(Place.class)) {
            throw new RuntimeException(Strings.concat(String.valueOf(Place.class), " does not extends ", String.valueOf(selfClass)));
        }
        out.writeEnum(1, 787);
        if (selfClass != null && selfClass.equals(Place.class)) {
            selfClass = null;
        }
        if (selfClass == null) {
            final Point2 point2 = point;
            if (point2 != null) {
                // With protect true, the nested write is told Point2 as its class; with false, it
                // gets null.
                out.writeGroup(2, protect, protect ? Point2.class : null, point2);
                String str = placeId;
                if (str != null) {
                    out.writeString(3, str);
                    return;
                }
                // placeId is optional, so a null one ends the write without error.
                return;
            }
            throw new RequiredFieldException("Place", "point");
        }
    }

    @Override
    public final String toString() {
        TextBuilder sb = new TextBuilder();
        appendTo(sb, PrintOptions.DEFAULT);
        return sb.toString();
    }
}
