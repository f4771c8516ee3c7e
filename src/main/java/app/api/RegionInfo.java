package app.api;

import app.dispatch6.DelegatingAdapter;
import app.format.PrintOptions;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import java.io.IOException;

/**
 * The region part of a region info answer (field 16 of RegionInfoResponse): whether the region's
 * tariffs take a destination (field 2, ordinal + 1, as the tariff search reads it). Its type id,
 * 3461, and the field's number are this build's own.
 */
public final class RegionInfo implements ProtocolMessage {
    public Availability availability;
    /** The region's id (`fw.ActionFunction` reads it); no message here carries it, so it stays null. */
    public String id;

    @Override
    public int getId() {
        return 3461;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void appendTo(TextBuilder sb, PrintOptions options) {
        sb.append("RegionInfo{availability=").append(String.valueOf(availability)).append("}");
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter registry, int fieldNumber) throws IOException {
        if (fieldNumber == 2) {
            int value = reader.readInt32();
            Availability[] all = Availability.values();
            availability = value >= 1 && value <= all.length ? all[value - 1] : null;
            return true;
        }
        return false;
    }

    @Override
    public void writeTo(DelegatingAdapter out, boolean protect, Class selfClass) throws IOException {
        if (selfClass != null && !selfClass.equals(RegionInfo.class)) {
            throw new RuntimeException(RegionInfo.class + " does not extends " + selfClass);
        }
        out.writeInt32(1, 3461);
        if (availability != null) {
            out.writeInt32(2, availability.ordinal() + 1);
        }
    }

    @Override
    public String toString() {
        TextBuilder sb = new TextBuilder();
        appendTo(sb, PrintOptions.DEFAULT);
        return sb.toString();
    }
}
