package app.api;

import app.dispatch6.DelegatingAdapter;
import app.format.PrintOptions;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import java.io.IOException;
import java.util.ArrayList;

/**
 * What happened to an order so far: its events (oldest first), its payments, the time of the
 * last change and, for an unanswered order, when it expires (null otherwise). On the wire (field 6
 * of the order): events 2 (OrderEvent), payments 3 (Payment), timestamp 4, expiry 5; its type id,
 * 3413, and the field numbers are this build's own. An order without payments has an empty list.
 */
public final class OrderHistory implements ProtocolMessage {
    public ArrayList events;
    public ArrayList payments = new ArrayList();
    public long timestamp;
    public Long expiry;

    @Override
    public int getId() {
        return 3413;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void appendTo(TextBuilder sb, PrintOptions options) {
        sb.append("OrderHistory{events=" + events + ", payments=" + payments + ", timestamp=" + timestamp + "}");
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter registry, int field) throws IOException {
        switch (field) {
            case 2:
                if (events == null) events = new ArrayList();
                events.add(reader.readMessage(registry));
                return true;
            case 3:
                if (payments == null) payments = new ArrayList();
                payments.add(reader.readMessage(registry));
                return true;
            case 4:
                timestamp = reader.readInt64();
                return true;
            case 5:
                expiry = reader.readInt64();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void writeTo(DelegatingAdapter out, boolean includeTypes, Class type) throws IOException {
        out.writeInt32(1, 3413);
        if (events != null) {
            for (Object event : events) {
                out.writeGroup(2, includeTypes, includeTypes ? OrderEvent.class : null, (ProtocolMessage) event);
            }
        }
        if (payments != null) {
            for (Object payment : payments) {
                out.writeGroup(3, includeTypes, includeTypes ? Payment.class : null, (ProtocolMessage) payment);
            }
        }
        out.writeInt64(4, timestamp);
        if (expiry != null) {
            out.writeInt64(5, expiry);
        }
    }

    @Override
    public String toString() {
        TextBuilder sb = new TextBuilder();
        appendTo(sb, PrintOptions.DEFAULT);
        return sb.toString();
    }
}
