package app.api;

import app.dispatch6.DelegatingAdapter;
import app.format.PrintOptions;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import java.io.IOException;

/**
 * The order stream's drivers search (TripSyncer): the order being made (field 2, its details) sent to
 * find the drivers and the prices for its route, answered by content.ContentItem (3480). Its type id,
 * 917, is the one TripSyncer takes its earlier searches out of the session's queue by; the field
 * number was chosen by this build.
 */
public final class SearchDriversRequest implements ProtocolMessage {
    public OrderDetails order;

    @Override
    public int getId() {
        return 917;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void appendTo(TextBuilder sb, PrintOptions options) {
        sb.append("SearchDriversRequest{");
        if (options.isShort()) {
            sb.append("..}");
            return;
        }
        sb.append("order=" + order + "}");
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter registry, int fieldNumber) throws IOException {
        if (fieldNumber != 2) {
            return false;
        }
        order = (OrderDetails) reader.readMessage(registry);
        return true;
    }

    @Override
    public void writeTo(DelegatingAdapter out, boolean protect, Class selfClass) throws IOException {
        if (selfClass != null && !selfClass.equals(SearchDriversRequest.class)) {
            throw new RuntimeException(SearchDriversRequest.class + " does not extends " + selfClass);
        }
        out.writeInt32(1, 917);
        if (order != null) {
            out.writeGroup(2, protect, protect ? OrderDetails.class : null, order);
        }
    }

    @Override
    public String toString() {
        TextBuilder sb = new TextBuilder();
        appendTo(sb, PrintOptions.DEFAULT);
        return sb.toString();
    }
}
