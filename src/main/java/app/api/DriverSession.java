/*
 * Since none of its fields is required, isInitialized is always true and writeTo writes only the
 * non-null ones, after the type id 236 in field 1. mergeField reads the same numbers, 3 to 5, in
 * any order.
 */
package app.api;

import app.dispatch6.DelegatingAdapter;
import app.format.PrintOptions;
import app.message.Location2;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import java.io.IOException;

/**
 * Message 236, the driver assigned to an order: info is the driver, location the last known
 * position (kept up to date from party location notifications), extra the note the driver left for
 * the passenger. All optional.
 */
public final class DriverSession implements ProtocolMessage {
    public Driver info;
    public Location2 location;
    public String extra;

    @Override
    public int getId() {
        return 236;
    }

    @Override
    public boolean isInitialized() {
        // The id that info needs is not checked here; Driver.isInitialized covers it.
        return true;
    }

    @Override
    public void appendTo(TextBuilder sb, PrintOptions options) {
        sb.append("DriverSession{");
        if (options.isShort()) {
            sb.append("..}");
            return;
        }
        // info prints through Driver's toString, so the driver appears as Driver{...} inside this
        // text.
        sb.append("driver=" + info + ", location=" + location + ", extra=" + extra + "}");
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 3:
                // Casts to Driver; a nested message of another type throws ClassCastException.
                info = (Driver) reader.readMessage(registry);
                return true;
            case 4:
                location = (Location2) reader.readMessage(registry);
                return true;
            case 5:
                // A later field 5 replaces an earlier one.
                extra = reader.readString();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void writeTo(DelegatingAdapter out, boolean protect, Class selfClass) throws IOException {
        if (selfClass != null && !selfClass.equals(DriverSession.class)) {
            throw new RuntimeException(DriverSession.class + " does not extends " + selfClass);
        }
        out.writeInt32(1, 236);
        if (info != null) {
            // With protect true the expected class goes along with each nested value, otherwise
            // null.
            out.writeGroup(3, protect, protect ? Driver.class : null, info);
        }
        if (location != null) {
            out.writeGroup(4, protect, protect ? Location2.class : null, location);
        }
        if (extra != null) {
            out.writeString(5, extra);
        }
    }

    @Override
    public String toString() {
        TextBuilder sb = new TextBuilder();
        appendTo(sb, PrintOptions.DEFAULT);
        return sb.toString();
    }
}
