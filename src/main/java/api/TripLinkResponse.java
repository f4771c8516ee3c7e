/*
 * Carries the trip link the server sends back for TripLinkRequest: mergeField fills link from
 * field 2, and writeTo writes the type id 3511 under field 1 and then the link under field 2.
 */
package api;

import app.dispatch6.DelegatingAdapter;
import app.format.PrintOptions;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import java.io.IOException;

// Type id 3511 and field tag 2 are this build's choice.
/** The link to a trip (the answer to TripLinkRequest, 3510), which the user shares. */
public class TripLinkResponse implements ProtocolMessage {
    public String link;

    @Override
    public int getId() {
        return 3511;
    }

    @Override
    public boolean isInitialized() {
        // A response counts as initialized only once a link has been read or set.
        return link != null;
    }

    @Override
    public void appendTo(TextBuilder sb, PrintOptions options) {
        sb.append("TripLinkResponse{link=" + link + "}");
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter registry, int fieldNumber) throws IOException {
        // Field 2 is the only one read; any other field number is reported with false and leaves
        // link unchanged.
        if (fieldNumber != 2) {
            return false;
        }
        link = reader.readString();
        return true;
    }

    @Override
    public void writeTo(DelegatingAdapter out, boolean protect, Class selfClass) throws IOException {
        // The type id goes first, under field 1, ahead of the link.
        out.writeInt32(1, 3511);
        out.writeString(2, link);
    }

    @Override
    public String toString() {
        TextBuilder sb = new TextBuilder();
        appendTo(sb, PrintOptions.DEFAULT);
        return sb.toString();
    }
}
