/*
 * Reads and writes a driver as a protocol message: id comes from a nested message and is required,
 * imageUrl and name are strings, and car is another nested message. mergeField accepts the fields
 * in any order; writeTo emits them as 2, 21, 3 then 4 after the type id 235, skipping null ones.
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
 * Message 235, the driver of a DriverSession: id (required), the photo's imageUrl, the car (field 4, Car 210) and the
 * name (field 3, chosen by this build).
 */
public final class Driver implements ProtocolMessage {
    public Address2 id;
    public String imageUrl;
    public String name;
    public Car car;

    @Override
    public int getId() {
        return 235;
    }

    @Override
    public boolean isInitialized() {
        // Only id is checked; a Driver without a photo, name or car is complete.
        return id != null;
    }

    @Override
    public void appendTo(TextBuilder sb, PrintOptions options) {
        sb.append("Driver{");
        if (options.isShort()) {
            sb.append("..}");
            return;
        }
        // name and car are not printed.
        sb.append("driverId*=" + id + ", imageUrl=" + imageUrl + "}");
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2:
                // Read with registry and cast, so a nested message of another type throws
                // ClassCastException.
                id = (Address2) reader.readMessage(registry);
                return true;
            // imageUrl uses field number 21, and writeTo writes the same number.
            case 21:
                imageUrl = reader.readString();
                return true;
            case 3:
                name = reader.readString();
                return true;
            case 4:
                car = (Car) reader.readMessage(registry);
                return true;
            default:
                return false;
        }
    }

    @Override
    public void writeTo(DelegatingAdapter out, boolean protect, Class selfClass) throws IOException {
        if (selfClass != null && !selfClass.equals(Driver.class)) {
            throw new RuntimeException(Driver.class + " does not extends " + selfClass);
        }
        out.writeInt32(1, 235);
        if (id == null) {
            // The exception names the field driverId, the name appendTo prints for id.
            throw new app.protocol.RequiredFieldException("Driver", "driverId");
        }
        out.writeGroup(2, protect, protect ? Address2.class : null, id);
        if (imageUrl != null) {
            out.writeString(21, imageUrl);
        }
        if (name != null) {
            out.writeString(3, name);
        }
        if (car != null) {
            // car goes out as a nested Car, with its class passed only when protect is true.
            out.writeGroup(4, protect, protect ? Car.class : null, car);
        }
    }

    @Override
    public String toString() {
        TextBuilder sb = new TextBuilder();
        appendTo(sb, PrintOptions.DEFAULT);
        return sb.toString();
    }
}
