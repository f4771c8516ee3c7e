/*
 * Carries a passenger's trip rating as a protocol message. mergeField fills orderId, rating and
 * note from fields 2 to 4. writeTo sends the type id, then the required orderId, then the optional
 * rating and note. isInitialized and writeTo agree that only orderId must be set.
 */
package app.api;

import app.dispatch6.DelegatingAdapter;
import app.format.PrintOptions;
import app.message.Address2;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import java.io.IOException;

/**
 * Message 607, the passenger's rating of a finished trip: orderId (required), rating (the stars)
 * and an optional note.
 */
public final class TripRatingMessage implements ProtocolMessage {
    public Address2 orderId;
    /**
     * Boxed so that null means no rating: null is not written, while 0 is written as field 3.
     */
    public Integer rating;
    public String note;

    @Override
    public int getId() {
        return 607;
    }

    @Override
    public boolean isInitialized() {
        // Rating and note may both be missing; only the order must be known.
        return orderId != null;
    }

    @Override
    public void appendTo(TextBuilder sb, PrintOptions options) {
        sb.append("TripRatingMessage{");
        if (options.isShort()) {
            sb.append("..}");
            return;
        }
        // The star after orderId marks the one required field.
        sb.append("orderId*=" + orderId + ", rating=" + rating + ", note=" + note + "}");
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter registry, int fieldNumber) throws IOException {
        // Fields 2 and 4 are a nested message and a string; field 3 is read as a plain int32. Any
        // other number returns false.
        switch (fieldNumber) {
            case 2:
                orderId = (Address2) reader.readMessage(registry);
                return true;
            case 3:
                rating = reader.readInt32();
                return true;
            case 4:
                note = reader.readString();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void writeTo(DelegatingAdapter out, boolean protect, Class selfClass) throws IOException {
        if (selfClass != null && !selfClass.equals(TripRatingMessage.class)) {
            throw new RuntimeException(TripRatingMessage.class + " does not extends " + selfClass);
        }
        out.writeInt32(1, 607);
        // The type id is already in out when a null orderId throws RequiredFieldException.
        if (orderId == null) {
            throw new app.protocol.RequiredFieldException("TripRatingMessage", "orderId");
        }
        out.writeGroup(2, protect, protect ? Address2.class : null, orderId);
        if (rating != null) {
            out.writeInt32(3, rating);
        }
        if (note != null) {
            out.writeString(4, note);
        }
    }

    @Override
    public String toString() {
        TextBuilder sb = new TextBuilder();
        appendTo(sb, PrintOptions.DEFAULT);
        return sb.toString();
    }
}
