/*
 * Carries a location and a boxed Long through the shared message pattern. mergeField fills fields
 * 2 and 3 from a reader. writeTo emits field 1 with the type id, then only the fields that are not
 * null. appendTo renders the text that toString returns.
 */
package app.api;

import app.dispatch6.DelegatingAdapter;
import app.format.PrintOptions;
import app.message.Point2;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import java.io.IOException;

/**
 * Message 1951, asks for the details of one place near location; the place id travels in
 * timestamp.
 */
public final class PlaceRequest implements ProtocolMessage {
    public Point2 location;
    /**
     * Boxed so that an unset value is null and is left out of the written message, rather than
     * sent as zero.
     */
    public Long timestamp;

    @Override
    public int getId() {
        return 1951;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void appendTo(TextBuilder sb, PrintOptions options) {
        sb.append("PlaceRequest{");
        // The short form hides both fields and prints only PlaceRequest{..}.
        if (options.isShort()) {
            sb.append("..}");
            return;
        }
        sb.append("location=" + location + ", " + "timestamp=" + timestamp + "}");
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter registry, int fieldNumber) throws IOException {
        // Field 1, which holds the type id, is not taken here; it and any unknown number return
        // false.
        switch (fieldNumber) {
            case 2:
                location = (Point2) reader.readMessage(registry);
                return true;
            case 3:
                timestamp = reader.readInt64();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void writeTo(DelegatingAdapter out, boolean protect, Class selfClass) throws IOException {
        if (selfClass != null && !selfClass.equals(PlaceRequest.class)) {
            throw new RuntimeException(PlaceRequest.class + " does not extends " + selfClass);
        }
        out.writeInt32(1, 1951);
        if (location != null) {
            // The declared Point2 class is passed only when protect is set, otherwise null, which
            // a selfClass check like the one above accepts.
            out.writeGroup(2, protect, protect ? Point2.class : null, location);
        }
        if (timestamp != null) {
            out.writeInt64(3, timestamp);
        }
    }

    @Override
    public String toString() {
        TextBuilder sb = new TextBuilder();
        appendTo(sb, PrintOptions.DEFAULT);
        return sb.toString();
    }
}
