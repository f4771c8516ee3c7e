/*
 * Carries a required Address2 in partyId, an optional Location2 and a repeated list of Address2
 * values, as a message with type id 31. mergeField sets the single fields and appends each field-4
 * occurrence to referenceIds, creating the list on first use. writeTo sends the type id, then
 * partyId, then location when present, then one field-4 group per list entry in list order.
 * appendTo prints the list through redactListValues.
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
import java.util.ArrayList;
import java.util.Iterator;

public final class PartyLocationNotification implements ProtocolMessage {
    public PartyLocationNotification() {}

    @Override
    public boolean isInitialized() {
        // Only partyId is required; location and referenceIds may stay null.
        return partyId != null;
    }

    @Override
    public int getId() {
        return 31;
    }

    @Override
    public void appendTo(TextBuilder writer, PrintOptions options) {
        writer.write("PartyLocationNotification{");
        if (options.isSummary()) {
            writer.write("..}");
            return;
        }
        FieldAppender appender = new FieldAppender(3, writer, options);
        appender.appendField(2, "partyId*", RedactedContent.hashValue(partyId, 1));
        appender.appendField(3, "location", RedactedContent.redactEntry(location));
        appender.appendListField("referenceIds", RedactedContent.redactListValues(referenceIds), 4);
        writer.write("}");
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter view, int fieldNum) {
        switch (fieldNum) {
            case 2:
                partyId = (Address2) reader.readMessage(view);
                return true;
            case 3:
                location = (Location2) reader.readMessage(view);
                return true;
            case 4:
                // The list is created only when field 4 first arrives, so it stays null when no
                // field 4 is read, and writeTo then writes no field 4 at all.
                if (referenceIds == null) referenceIds = new ArrayList();
                // Every occurrence is appended, so entries keep their arrival order and duplicates
                // are kept. The raw list takes any object, but writeTo casts each element back to
                // Address2.
                referenceIds.add((Address2) reader.readMessage(view));
                return true;
            default:
                return false;
        }
    }

    @Override
    public void writeTo(DelegatingAdapter adapter, boolean inline, Class baseClass) throws IOException {
        if (baseClass != null && !baseClass.equals(PartyLocationNotification.class)) {
            throw new RuntimeException(PartyLocationNotification.class + " does not extends " + baseClass);
        }
        adapter.writeEnum(1, 31);
        if (baseClass != null && baseClass.equals(PartyLocationNotification.class)) baseClass = null;
        if (baseClass != null) return;
        // Thrown after the type id is written, so a missing partyId leaves partial output.
        if (partyId == null) throw new RequiredFieldException("PartyLocationNotification", "partyId");
        adapter.writeGroup(2, inline, inline ? Address2.class : null, partyId);
        if (location != null) {
            adapter.writeGroup(3, inline, inline ? Location2.class : null, location);
        }
        if (referenceIds != null) {
            Address2 value;
            // The loop body only casts, and writeGroup sits in the update clause, so each element
            // is written right after its cast, in list order. An element that is not an Address2
            // throws ClassCastException before it is written; a null element reaches writeGroup as
            // null.
            for (Iterator iterator = referenceIds.iterator(); iterator.hasNext(); adapter.writeGroup(4, inline, inline ? Address2.class : null, value)) {
                value = (Address2) iterator.next();
            }
        }
    }

    public String toString() {
        TextBuilder writer = new TextBuilder();
        appendTo(writer, PrintOptions.DEFAULT);
        return writer.toString();
    }

    public Address2 partyId;
    public Location2 location;
    /**
     * A public raw list: code outside this class can add elements directly, and writeTo casts each
     * one to Address2.
     */
    public ArrayList referenceIds;
}
