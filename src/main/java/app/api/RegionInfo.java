package app.api;

import app.dispatch6.DelegatingAdapter;
import app.format.PrintOptions;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import java.io.IOException;

/**
 * The region part of a region info answer (field 16 of RegionInfoResponse). No caller reads a
 * field of it, so it carries none: every field it is sent is skipped. Its type id, 3461, is this
 * build's own.
 */
public final class RegionInfo implements ProtocolMessage {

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
        sb.append("RegionInfo{}");
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter registry, int fieldNumber) throws IOException {
        return false;
    }

    @Override
    public void writeTo(DelegatingAdapter out, boolean protect, Class selfClass) throws IOException {
        if (selfClass != null && !selfClass.equals(RegionInfo.class)) {
            throw new RuntimeException(RegionInfo.class + " does not extends " + selfClass);
        }
        out.writeInt32(1, 3461);
    }

    @Override
    public String toString() {
        TextBuilder sb = new TextBuilder();
        appendTo(sb, PrintOptions.DEFAULT);
        return sb.toString();
    }
}
