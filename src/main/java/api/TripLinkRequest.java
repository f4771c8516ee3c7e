package api;

import app.dispatch6.DelegatingAdapter;
import app.format.PrintOptions;
import app.message.Address2;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import java.io.IOException;

// Type id 3510 and field tag 2 are this build's choice; the server answers with TripLinkResponse (3511).
/** Asks the server for the link that shows one of the user's trips (the trip screen's "Share trip"). */
public class TripLinkRequest implements ProtocolMessage {
    public Address2 orderId;

    @Override
    public int getId() {
        return 3510;
    }

    @Override
    public boolean isInitialized() {
        return orderId != null;
    }

    @Override
    public void appendTo(TextBuilder sb, PrintOptions options) {
        sb.append("TripLinkRequest{orderId=" + orderId + "}");
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter registry, int fieldNumber) throws IOException {
        if (fieldNumber != 2) {
            return false;
        }
        orderId = (Address2) reader.readMessage(registry);
        return true;
    }

    @Override
    public void writeTo(DelegatingAdapter out, boolean protect, Class selfClass) throws IOException {
        out.writeInt32(1, 3510);
        out.writeGroup(2, protect, protect ? Address2.class : null, orderId);
    }

    @Override
    public String toString() {
        TextBuilder sb = new TextBuilder();
        appendTo(sb, PrintOptions.DEFAULT);
        return sb.toString();
    }
}
