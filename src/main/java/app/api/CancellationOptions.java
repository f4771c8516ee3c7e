package app.api;

import app.dispatch6.DelegatingAdapter;
import app.format.PrintOptions;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * What the server offers for cancelling an order: the reasons to pick from (field 2, repeated
 * CancelReasonItem), and whether the passenger has cancelled many orders lately (field 3; then the
 * company's contact channels are shown). The server's answer to an OrderRequest (304) that names the order
 * by its address; its type id, 3471, is this build's own.
 */
public final class CancellationOptions implements ProtocolMessage {
    public List items = new ArrayList<CancelReasonItem>();
    public boolean manyCancellations;

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public int getId() {
        return 3471;
    }

    @Override
    public void appendTo(TextBuilder tb, PrintOptions options) {
        tb.append("CancellationOptions{items=" + items + ", manyCancellations=" + manyCancellations + "}");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean mergeField(MessageReader reader, BaseViewPresenter base, int protoId) {
        switch (protoId) {
            case 2:
                items.add(reader.readMessage(base));
                return true;
            case 3:
                manyCancellations = reader.readBool();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void writeTo(DelegatingAdapter out, boolean flat, Class assumedType) throws IOException {
        if (assumedType != null && !assumedType.equals(CancellationOptions.class)) {
            throw new RuntimeException(CancellationOptions.class + " does not extends " + assumedType);
        }
        out.writeEnum(1, 3471);
        for (Object item : items) {
            out.writeGroup(2, flat, flat ? CancelReasonItem.class : null, (ProtocolMessage) item);
        }
        out.writeBool(3, manyCancellations);
    }

    @Override
    public String toString() {
        TextBuilder tb = new TextBuilder();
        appendTo(tb, PrintOptions.DEFAULT);
        return tb.toString();
    }
}
