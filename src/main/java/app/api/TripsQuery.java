/*
 * Asks for one page of recent trips, with an optional starting cursor. mergeField reads the cursor
 * from field 2, and writeTo sends field 1 with type id 282 followed by the cursor when one is set.
 * isInitialized is always true, because the cursor is optional.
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
 * Message 282, asks for a page of the passenger's recent trips (answered by
 * PassengerRecentOrdersResponse, 283); cursor says where the page starts.
 */
public final class TripsQuery implements ProtocolMessage {
    /**
     * Null sends no field 2, which leaves the starting point to the server; 0 is sent as a value.
     */
    public Long cursor;

    @Override
    public int getId() {
        return 282;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void appendTo(TextBuilder sb, PrintOptions options) {
        sb.append("TripsQuery{");
        if (options.isShort()) {
            sb.append("..}");
            return;
        }
        sb.append("cursor=" + cursor + "}");
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2:
                // Field 2 is read as int64 and boxed into cursor; every other number returns
                // false.
                cursor = reader.readInt64();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void writeTo(DelegatingAdapter out, boolean protect, Class selfClass) throws IOException {
        if (selfClass != null && !selfClass.equals(TripsQuery.class)) {
            throw new RuntimeException(TripsQuery.class + " does not extends " + selfClass);
        }
        out.writeInt32(1, 282);
        // Only a non-null cursor is written, so a query built without one is field 1 alone.
        if (cursor != null) {
            out.writeInt64(2, cursor);
        }
    }

    @Override
    public String toString() {
        TextBuilder sb = new TextBuilder();
        appendTo(sb, PrintOptions.DEFAULT);
        return sb.toString();
    }
}
