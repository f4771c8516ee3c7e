/*
 * Holds optional settings as a protocol message: a location, two longs, two ints and two lists.
 * With no required fields, isInitialized is always true and writeTo never throws
 * RequiredFieldException. mergeField decodes one wire field per call, writeTo writes only non-null
 * objects, nonzero numbers and non-null enum entries, and appendTo prints a redacted dump that
 * toString reuses. Because zero is never written, a numeric field set to zero and one left absent
 * read back the same.
 */
package app.api;

import app.dispatch6.DelegatingAdapter;
import app.format.PrintOptions;
import app.log.RedactedContent;
import app.layout.TensorUtils;
import app.message.GeoService;
import app.message.Location2;
import app.protocol.MessageParseException;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.resolve.LocationCallbackRemover;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import app.util.Strings;
import java.io.IOException;
import java.util.ArrayList;

public final class PassengerProfileExtra implements ProtocolMessage {
    public Location2 lastLocation;
    public long debugLocationsUntil;
    /**
     * GeoService values from field 6, one per occurrence; writeTo skips null entries.
     */
    public ArrayList usePlatformGeoServices;
    /**
     * Field 7, written with writeEnum rather than writeInt32, and omitted when 0.
     */
    public int autocompleteRequestMinLength;
    public long autocompleteRequestMinDelay;
    public ArrayList companyDocuments;
    /**
     * Field 10, handled like autocompleteRequestMinLength: written with writeEnum and omitted when
     * 0.
     */
    public int maxWaypointsCount;

    @Override
    public final boolean isInitialized() {
        // No field is required, so even a freshly constructed instance reports true.
        return true;
    }

    @Override
    public final int getId() {
        return 307;
    }

    @Override
    public final void appendTo(TextBuilder builder, PrintOptions options) {
        builder.append("PassengerProfileExtra{");
        if (options.isBrief()) {
            builder.append("..}");
            return;
        }
        LocationCallbackRemover remover = new LocationCallbackRemover(3, builder, options);
        // Fields print in number order; the two int fields go through TensorUtils.putRange, which
        // receives the remover, the field number and the label, instead of a call on the remover.
        remover.appendField(3, "lastLocation", RedactedContent.redactEntry(this.lastLocation));
        remover.appendObjectField("debugLocationsUntil", 4, RedactedContent.redactObject(1, this.debugLocationsUntil));
        remover.appendObjectListField("usePlatformGeoServices", RedactedContent.redactList(this.usePlatformGeoServices), 6);
        TensorUtils.putRange(this.autocompleteRequestMinLength, 1, remover, 7, "autocompleteRequestMinLength");
        remover.appendObjectField("autocompleteRequestMinDelay", 8, RedactedContent.redactObject(1, this.autocompleteRequestMinDelay));
        remover.appendListField("companyDocuments", RedactedContent.redactListValues(this.companyDocuments), 9);
        TensorUtils.putRange(this.maxWaypointsCount, 1, remover, 10, "maxWaypointsCount");
        builder.append("}");
    }

    /**
     * Handles fields 3, 4 and 6 to 10; numbers 1, 2 and 5 and any others return false without
     * reading.
     */
    @Override
    public final boolean mergeField(MessageReader messageReader, BaseViewPresenter baseViewPresenter, int fieldNumber) throws MessageParseException {
        if (fieldNumber == 3) {
            this.lastLocation = (Location2) messageReader.readMessage(baseViewPresenter);
            return true;
        }
        if (fieldNumber == 4) {
            this.debugLocationsUntil = messageReader.readLong();
            return true;
        }
        if (fieldNumber == 6) {
            if (this.usePlatformGeoServices == null) {
                this.usePlatformGeoServices = new ArrayList();
            }
            // Each occurrence decodes one int through GeoService.fromValue and appends the result.
            this.usePlatformGeoServices.add(GeoService.fromValue(messageReader.readInt()));
            return true;
        }
        if (fieldNumber == 7) {
            this.autocompleteRequestMinLength = messageReader.readInt();
            return true;
        }
        if (fieldNumber == 8) {
            this.autocompleteRequestMinDelay = messageReader.readLong();
            return true;
        }
        if (fieldNumber == 9) {
            if (this.companyDocuments == null) {
                this.companyDocuments = new ArrayList();
            }
            this.companyDocuments.add((CompanyDocument) messageReader.readMessage(baseViewPresenter));
            return true;
        }
        if (fieldNumber != 10) {
            return false;
        }
        this.maxWaypointsCount = messageReader.readInt();
        return true;
    }

    @Override
    public final void writeTo(DelegatingAdapter delegatingAdapter, boolean withType, Class cls) throws IOException {
        if (cls == null || cls.equals(PassengerProfileExtra.class)) {
            delegatingAdapter.writeEnum(1, 307);
            if (cls != null && cls.equals(PassengerProfileExtra.class)) {
                cls = null;
            }
            if (cls != null) {
                return;
            }
            // Every field here is optional, so each write is guarded by a null or zero check
            // instead of throwing.
            if (this.lastLocation != null) {
                delegatingAdapter.writeGroup(3, withType, withType ? Location2.class : null, this.lastLocation);
            }
            // A value of 0 writes nothing; any other value, negative or positive, goes out as
            // int64 in field 4.
            long debugLocationsUntil = this.debugLocationsUntil;
            if (debugLocationsUntil != 0) {
                delegatingAdapter.writeInt64(4, debugLocationsUntil);
            }
            if (this.usePlatformGeoServices != null) {
                for (GeoService geoService : (ArrayList<GeoService>) this.usePlatformGeoServices) {
                    // Null entries are skipped, so only non-null services reach field 6.
                    if (geoService != null) {
                        delegatingAdapter.writeInt32(6, geoService.value);
                    }
                }
            }
            // Only zero is skipped; a negative length is nonzero and is written.
            int minLength = this.autocompleteRequestMinLength;
            if (minLength != 0) {
                delegatingAdapter.writeEnum(7, minLength);
            }
            long minDelay = this.autocompleteRequestMinDelay;
            if (minDelay != 0) {
                delegatingAdapter.writeInt64(8, minDelay);
            }
            if (this.companyDocuments != null) {
                for (CompanyDocument companyDocument : (ArrayList<CompanyDocument>) this.companyDocuments) {
                    delegatingAdapter.writeGroup(9, withType, withType ? CompanyDocument.class : null, companyDocument);
                }
            }
            int maxWaypoints = this.maxWaypointsCount;
            if (maxWaypoints != 0) {
                delegatingAdapter.writeEnum(10, maxWaypoints);
            }
            return;
        }
        // Reached only when cls is neither null nor PassengerProfileExtra.
        throw new RuntimeException(Strings.concat(String.valueOf(PassengerProfileExtra.class), " does not extends ", String.valueOf(cls)));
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
