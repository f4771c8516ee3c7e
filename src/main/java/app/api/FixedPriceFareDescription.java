/*
 * Holds one fixed-price fare row and moves it to and from the wire. mergeField fills title (2),
 * description (3) and price (4) from the reader, and writeTo sends field 1 with id 275 followed by
 * whichever of those three are set. Null stays the mark of a missing field, so a row read without
 * a price writes back without one.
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
 * Message 275, one entry of FixedPriceFaresResponse: a fixed-price fare shown as a row under a
 * tariff, with its title, its description and its price in minor units. All fields are optional.
 */
public final class FixedPriceFareDescription implements ProtocolMessage {
    public String title;
    public String description;
    /**
     * Boxed so that null can mean no price was sent, unlike 0, which is a real price that writeTo
     * still emits.
     */
    public Long price;

    @Override
    public int getId() {
        return 275;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void appendTo(TextBuilder sb, PrintOptions options) {
        sb.append("FixedPriceFareDescription{");
        if (options.isShort()) {
            sb.append("..}");
            return;
        }
        sb.append("title=" + title + ", description=" + description + ", price=" + price + "}");
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter registry, int fieldNumber) throws IOException {
        // A repeated field number overwrites the earlier value; any other number returns false and
        // is left to the caller.
        switch (fieldNumber) {
            case 2:
                title = reader.readString();
                return true;
            case 3:
                description = reader.readString();
                return true;
            case 4:
                price = reader.readInt64();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void writeTo(DelegatingAdapter out, boolean protect, Class selfClass) throws IOException {
        if (selfClass != null && !selfClass.equals(FixedPriceFareDescription.class)) {
            throw new RuntimeException(FixedPriceFareDescription.class + " does not extends " + selfClass);
        }
        out.writeInt32(1, 275);
        // Each field is written only when non-null, in field order 2, 3, 4.
        if (title != null) {
            out.writeString(2, title);
        }
        if (description != null) {
            out.writeString(3, description);
        }
        if (price != null) {
            out.writeInt64(4, price);
        }
    }

    @Override
    public String toString() {
        TextBuilder sb = new TextBuilder();
        appendTo(sb, PrintOptions.DEFAULT);
        return sb.toString();
    }
}
