/*
 * Describes a stop with optional name and note texts, a required point and a list of location-type
 * codes. isInitialized requires only point, appendTo stars it, and writeTo throws when it is null.
 * mergeField maps the codes in field 5 to LocationType constants, writeTo writes each constant's
 * code back, and appendTo prints a redacted dump that toString reuses.
 */
package app.api;

import app.dispatch6.DelegatingAdapter;
import app.format.PrintOptions;
import app.log.RedactedContent;
import app.message.Point2;
import app.message.LocalizedString;
import app.protocol.MessageParseException;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.protocol.RequiredFieldException;
import app.resolve.LocationCallbackRemover;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import app.util.Strings;
import java.io.IOException;
import java.util.ArrayList;

public final class StopPoint implements ProtocolMessage {
    public LocalizedString name;
    public LocalizedString note;
    public Point2 point;
    /**
     * LocationType entries from field 5; the list holds null for any code mergeField does not map,
     * and writeTo skips those entries.
     */
    public ArrayList type;

    @Override
    public final boolean isInitialized() {
        // name, note and type are optional, so only point decides the result.
        return this.point != null;
    }

    @Override
    public final int getId() {
        return 786;
    }

    @Override
    public final void appendTo(TextBuilder builder, PrintOptions options) {
        builder.append("StopPoint{");
        if (options.isBrief()) {
            builder.append("..}");
            return;
        }
        LocationCallbackRemover remover = new LocationCallbackRemover(3, builder, options);
        // name, note and point all go through redactEntry, and the type list goes through
        // redactList.
        remover.appendField(2, "name", RedactedContent.redactEntry(this.name));
        remover.appendField(3, "note", RedactedContent.redactEntry(this.note));
        remover.appendField(4, "point*", RedactedContent.redactEntry(this.point));
        remover.appendObjectListField("type", RedactedContent.redactList(this.type), 5);
        builder.append("}");
    }

    /**
     * Fields 2 to 4 overwrite on each occurrence, field 5 appends one entry per call, and any
     * other number returns false without reading.
     */
    @Override
    public final boolean mergeField(MessageReader messageReader, BaseViewPresenter baseViewPresenter, int fieldNumber) throws MessageParseException {
        if (fieldNumber == 2) {
            this.name = (LocalizedString) messageReader.readMessage(baseViewPresenter);
            return true;
        }
        if (fieldNumber == 3) {
            this.note = (LocalizedString) messageReader.readMessage(baseViewPresenter);
            return true;
        }
        if (fieldNumber == 4) {
            this.point = (Point2) messageReader.readMessage(baseViewPresenter);
            return true;
        }
        if (fieldNumber != 5) {
            return false;
        }
        // The list is created lazily, so a message with no field 5 keeps type null.
        if (this.type == null) {
            this.type = new ArrayList();
        }
        ArrayList arrayList = this.type;
        // The int is always consumed from the reader, even when it maps to null.
        int code = messageReader.readInt();
        // 1 is a pickup, 2 a drop-off, any other code is stored as null
        arrayList.add(code != 1 ? code != 2 ? null : LocationType.DROPOFF : LocationType.PICKUP);
        return true;
    }

    @Override
    public final void writeTo(DelegatingAdapter delegatingAdapter, boolean withType, Class cls) throws IOException {
        if (cls == null || cls.equals(StopPoint.class)) {
            delegatingAdapter.writeEnum(1, 786);
            if (cls != null && cls.equals(StopPoint.class)) {
                cls = null;
            }
            if (cls != null) {
                return;
            }
            if (this.name != null) {
                delegatingAdapter.writeGroup(2, withType, withType ? LocalizedString.class : null, this.name);
            }
            if (this.note != null) {
                delegatingAdapter.writeGroup(3, withType, !withType ? null : LocalizedString.class, this.note);
            }
            // name and note are already written when a missing point throws.
            if (this.point == null) {
                throw new RequiredFieldException("StopPoint", "point");
            }
            delegatingAdapter.writeGroup(4, withType, withType ? Point2.class : null, this.point);
            if (this.type != null) {
                for (LocationType locationType : (ArrayList<LocationType>) this.type) {
                    // Round trip example: codes 1, 7 and 2 are read as PICKUP, null and DROPOFF,
                    // and writing back emits only the codes of PICKUP and DROPOFF, so the 7 is
                    // lost.
                    if (locationType != null) {
                        delegatingAdapter.writeInt32(5, locationType.code);
                    }
                }
            }
            return;
        }
        // Reached only when cls is neither null nor StopPoint.
        throw new RuntimeException(Strings.concat(String.valueOf(StopPoint.class), " does not extends ", String.valueOf(cls)));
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
