/*
 * Holds one address as a protocol message with type id 25: a required Point2 and optional strings
 * and nested messages under field numbers 2 to 20. mergeField fills the public fields one field
 * number at a time from a MessageReader. writeTo sends them to a DelegatingAdapter after the type
 * id in field 1. appendTo prints them, passing every value through RedactedContent first. The same
 * field numbers appear in all three methods, so adding or renumbering a field means changing each
 * one; isInitialized and writeTo both treat point as the only required field.
 */
package app.message;

import app.dispatch6.DelegatingAdapter;
import fields.FieldAppender;
import app.format.PrintOptions;
import app.log.RedactedContent;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.protocol.RequiredFieldException;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import java.io.IOException;

public final class Address implements ProtocolMessage {
    /**
     * Sets only point, which is enough for isInitialized to return true when the argument is
     * non-null; every other field stays null until it is assigned.
     */
    public Address(Point2 point) {
        this.point = point;
    }

    public Address() {}

    @Override
    public boolean isInitialized() {
        // point is the only field checked, so an address whose strings are all null still counts
        // as initialized.
        return point != null;
    }

    @Override
    public int getId() {
        // Must match the value writeTo sends as field 1 through writeEnum(1, 25).
        return 25;
    }

    @Override
    public void appendTo(TextBuilder writer, PrintOptions options) {
        writer.write("Address{");
        // Summary mode prints just the type name and stops, so the result is exactly Address{..}.
        if (options.isSummary()) {
            writer.write("..}");
            return;
        }
        FieldAppender appender = new FieldAppender(3, writer, options);
        // The asterisk in point* marks the field that isInitialized and writeTo require; none of
        // the optional fields below carry one.
        appender.appendField(2, "point*", RedactedContent.redactEntry(point));
        appender.appendStringField(3, "houseNumber", RedactedContent.redactString(1, houseNumber));
        appender.appendStringField(4, "street", RedactedContent.redactString(1, street));
        appender.appendStringField(5, "subLocality", RedactedContent.redactString(1, subLocality));
        appender.appendStringField(6, "locality", RedactedContent.redactString(1, locality));
        appender.appendStringField(7, "city", RedactedContent.redactString(1, city));
        appender.appendStringField(8, "district", RedactedContent.redactString(1, district));
        appender.appendStringField(9, "province", RedactedContent.redactString(1, province));
        appender.appendStringField(10, "country", RedactedContent.redactString(1, country));
        appender.appendStringField(11, "postCode", RedactedContent.redactString(1, postCode));
        appender.appendStringField(12, "countryCode", RedactedContent.redactString(1, countryCode));
        // referenceId goes through hashValue rather than redactEntry, as messageId and partyId do
        // in the other messages here.
        appender.appendField(13, "referenceId", RedactedContent.hashValue(referenceId, 1));
        appender.appendStringField(14, "poiName", RedactedContent.redactString(1, poiName));
        // bounds and viewPort are nested messages, so like point they go through redactEntry
        // rather than redactString.
        appender.appendField(15, "bounds", RedactedContent.redactEntry(bounds));
        appender.appendField(16, "viewPort", RedactedContent.redactEntry(viewPort));
        appender.appendStringField(17, "premise", RedactedContent.redactString(1, premise));
        appender.appendStringField(18, "formattedAddress", RedactedContent.redactString(1, formattedAddress));
        appender.appendStringField(19, "placeId", RedactedContent.redactString(1, placeId));
        appender.appendStringField(20, "comment", RedactedContent.redactString(1, comment));
        writer.write("}");
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter view, int fieldNum) throws IOException {
        // Each case overwrites its field, so if a field number arrives twice the later value wins.
        // Field 1, the type id, is not handled here and falls through to default.
        switch (fieldNum) {
            case 2:
                // Nested messages are read through the same view and cast to the field's type, so
                // a message of another class under this number throws ClassCastException.
                point = (Point2) reader.readMessage(view);
                break;
            case 3:
                houseNumber = reader.readString();
                break;
            case 4:
                street = reader.readString();
                break;
            case 5:
                subLocality = reader.readString();
                break;
            case 6:
                locality = reader.readString();
                break;
            case 7:
                city = reader.readString();
                break;
            case 8:
                district = reader.readString();
                break;
            case 9:
                province = reader.readString();
                break;
            case 10:
                country = reader.readString();
                break;
            case 11:
                postCode = reader.readString();
                break;
            case 12:
                countryCode = reader.readString();
                break;
            case 13:
                referenceId = (Address2) reader.readMessage(view);
                break;
            case 14:
                poiName = reader.readString();
                break;
            case 15:
                bounds = (Square) reader.readMessage(view);
                break;
            case 16:
                viewPort = (Square) reader.readMessage(view);
                break;
            case 17:
                premise = reader.readString();
                break;
            case 18:
                formattedAddress = reader.readString();
                break;
            case 19:
                placeId = reader.readString();
                break;
            case 20:
                comment = reader.readString();
                break;
            // An unrecognised field number is not read from the reader here; returning false tells
            // the caller it was not consumed.
            default:
                return false;
        }
        return true;
    }

    /**
     * Writes the type id as field 1, then fields 2 to 20. baseClass must be null or Address.class;
     * any other class throws. Optional fields that are null are left out of the output entirely.
     */
    @Override
    public void writeTo(DelegatingAdapter adapter, boolean inline, Class baseClass) throws IOException {
        // Checked before anything is written, so a wrong base class leaves the adapter untouched.
        if (baseClass != null && !baseClass.equals(Address.class)) {
            throw new RuntimeException(Address.class + " does not extends " + baseClass);
        }
        adapter.writeEnum(1, 25);
        // fields are written only when no foreign base class is requested
        if (baseClass != null && baseClass.equals(Address.class)) baseClass = null;
        if (baseClass != null) return;
        // Thrown after field 1 has already gone to the adapter, so a missing point leaves output
        // that holds the type id but no fields.
        if (point == null) throw new RequiredFieldException("Address", "point");
        // The declared class Point2 is passed only when inline is true; otherwise null is passed.
        adapter.writeGroup(2, inline, inline ? Point2.class : null, point);
        // Only null strings are skipped; an empty string is non-null and is still written.
        if (houseNumber != null) adapter.writeString(3, houseNumber);
        if (street != null) adapter.writeString(4, street);
        if (subLocality != null) adapter.writeString(5, subLocality);
        if (locality != null) adapter.writeString(6, locality);
        if (city != null) adapter.writeString(7, city);
        if (district != null) adapter.writeString(8, district);
        if (province != null) adapter.writeString(9, province);
        if (country != null) adapter.writeString(10, country);
        if (postCode != null) adapter.writeString(11, postCode);
        if (countryCode != null) adapter.writeString(12, countryCode);
        // Each optional nested message follows the same pattern as point, and the inline flag of
        // this call is passed unchanged to writeGroup.
        if (referenceId != null) adapter.writeGroup(13, inline, inline ? Address2.class : null, referenceId);
        if (poiName != null) adapter.writeString(14, poiName);
        if (bounds != null) adapter.writeGroup(15, inline, inline ? Square.class : null, bounds);
        if (viewPort != null) adapter.writeGroup(16, inline, inline ? Square.class : null, viewPort);
        if (premise != null) adapter.writeString(17, premise);
        if (formattedAddress != null) adapter.writeString(18, formattedAddress);
        if (placeId != null) adapter.writeString(19, placeId);
        if (comment != null) adapter.writeString(20, comment);
    }

    /**
     * Prints with PrintOptions.DEFAULT; whether that gives the full form or Address{..} depends on
     * what DEFAULT.isSummary() returns.
     */
    public String toString() {
        TextBuilder writer = new TextBuilder();
        appendTo(writer, PrintOptions.DEFAULT);
        return writer.toString();
    }

    /**
     * Public and mutable: mergeField assigns these directly and writeTo reads them at call time,
     * so any change between calls shows up in the next output.
     */
    public Point2 point;
    public String houseNumber;
    public String street;
    public String subLocality;
    public String locality;
    public String city;
    public String district;
    public String province;
    public String country;
    public String postCode;
    public String countryCode;
    public Address2 referenceId;
    public String poiName;
    public Square bounds;
    public Square viewPort;
    public String premise;
    public String formattedAddress;
    public String placeId;
    /** The passenger's note for the driver at this address (the details screen sets it: the pickup's entrance); field 20 (a number chosen by this build). */
    public String comment;
}
