/*
 * Reads and writes a car's three strings by field number and prints them on one line. The read
 * side and the write side share one numbering: model is 2, color is 3 and plate is 4.
 */
package app.api;

import app.dispatch6.DelegatingAdapter;
import app.format.PrintOptions;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import java.io.IOException;

/** Message 210, a driver's car: model, color and plate (fields 2-4, chosen by this build). All optional. */
public final class Car implements ProtocolMessage {
    public String model;
    public String color;
    public String plate;

    @Override
    public int getId() {
        return 210;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void appendTo(TextBuilder sb, PrintOptions options) {
        // There are no field names and no short mode; for example, model "X", no color and plate
        // "P" print as "Car{X, null, P}".
        sb.append("Car{" + model + ", " + color + ", " + plate + "}");
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2:
                model = reader.readString();
                return true;
            case 3:
                color = reader.readString();
                return true;
            case 4:
                plate = reader.readString();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void writeTo(DelegatingAdapter out, boolean protect, Class selfClass) throws IOException {
        // selfClass is not checked here, so any value is accepted.
        out.writeInt32(1, 210);
        // The order matters: index i is written under tag 2+i, so model goes to 2 and plate to 4,
        // as mergeField expects.
        String[] values = {model, color, plate};
        for (int i = 0; i < values.length; i++) {
            // Null values are skipped, so reading the message back leaves them null.
            if (values[i] != null) {
                out.writeString(2 + i, values[i]);
            }
        }
    }

    @Override
    public String toString() {
        TextBuilder sb = new TextBuilder();
        appendTo(sb, PrintOptions.DEFAULT);
        return sb.toString();
    }
}
