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
 * Asks the server for the region information at a location; answered by RegionInfoResponse (246).
 * Its type id, 3402, is this build's own (the sources give none), registered next to its answer's in
 * SessionRegistry.
 */
public final class RegionInfoRequest implements ProtocolMessage {
    public Location2 location;

    @Override
    public int getId() {
        return 3402;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void appendTo(TextBuilder sb, PrintOptions options) {
        sb.append("RegionInfoRequest{");
        if (options.isShort()) {
            sb.append("..}");
            return;
        }
        sb.append("location=" + location + "}");
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2:
                location = (Location2) reader.readMessage(registry);
                return true;
            default:
                return false;
        }
    }

    @Override
    public void writeTo(DelegatingAdapter out, boolean protect, Class selfClass) throws IOException {
        if (selfClass != null && !selfClass.equals(RegionInfoRequest.class)) {
            throw new RuntimeException(RegionInfoRequest.class + " does not extends " + selfClass);
        }
        out.writeInt32(1, 3402);
        // A missing location writes nothing: the server answers it as out of area.
        if (location != null) {
            out.writeGroup(2, protect, protect ? Location2.class : null, location);
        }
    }

    @Override
    public String toString() {
        TextBuilder sb = new TextBuilder();
        appendTo(sb, PrintOptions.DEFAULT);
        return sb.toString();
    }
}
