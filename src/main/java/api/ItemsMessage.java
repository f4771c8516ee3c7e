package api;

import app.api.BookingStage;
import app.dispatch6.DelegatingAdapter;
import app.format.PrintOptions;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import java.io.IOException;
import java.util.ArrayList;

// Type id 3530 and field tags 2 and 3 are this build's choice.
/**
 * A list's header and items as the server sends them; items may be missing. The server pushes the app
 * feedback's list at sign-in: whether feedback is taken (the header, field 2) and its topics, the ride
 * stages it may be about (items, field 3, repeated BookingStage codes).
 */
public class ItemsMessage implements ProtocolMessage {
    public Object header;
    public ArrayList items;

    @Override
    public int getId() {
        return 3530;
    }

    @Override
    public boolean isInitialized() {
        return header != null;
    }

    @Override
    public void appendTo(TextBuilder sb, PrintOptions options) {
        sb.append("ItemsMessage{header=" + header + ", items=" + items + "}");
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2:
                header = reader.readBool();
                return true;
            case 3:
                if (items == null) {
                    items = new ArrayList();
                }
                items.add(BookingStage.fromCode(reader.readInt32()));
                return true;
            default:
                return false;
        }
    }

    @Override
    public void writeTo(DelegatingAdapter out, boolean protect, Class selfClass) throws IOException {
        out.writeInt32(1, 3530);
        out.writeBool(2, (Boolean) header);
        if (items != null) {
            for (Object item : items) {
                out.writeInt32(3, ((BookingStage) item).code);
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
