package app.api;

import app.dispatch6.DelegatingAdapter;
import app.message.Address2;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import java.io.IOException;
import app.format.PrintOptions;

/**
 * Message 602 (UpdateOrderStatusMessage): the server tells the passenger that an order changed
 * state, with the order's id, the new state and the event that goes in the order's history.
 * Field 6 (event) is the one the message table names; orderId at 2 and state at 3 follow the
 * order message, whose id is field 2, and are this file's reading of the layout.
 */
public final class OrderStateChange implements ProtocolMessage {
    public Address2 orderId;
    public TripState state;
    public OrderEvent event;

    @Override
    public int getId() {
        return 602;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void appendTo(TextBuilder sb, PrintOptions options) {
        sb.append("UpdateOrderStatusMessage{");
        if (options.isShort()) {
            sb.append("..}");
            return;
        }
        sb.append("orderId=" + orderId + ", state=" + state + ", event=" + event + "}");
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2:
                orderId = (Address2) reader.readMessage(registry);
                return true;
            case 3:
                state = TripState.fromValue(reader.readInt32());
                return true;
            case 6:
                event = (OrderEvent) reader.readMessage(registry);
                return true;
            default:
                return false;
        }
    }

    @Override
    public void writeTo(DelegatingAdapter out, boolean protect, Class selfClass) throws IOException {
        if (selfClass != null && !selfClass.equals(OrderStateChange.class)) {
            throw new RuntimeException(OrderStateChange.class + " does not extends " + selfClass);
        }
        out.writeInt32(1, 602);
        if (orderId != null) {
            out.writeGroup(2, protect, protect ? Address2.class : null, orderId);
        }
        if (state != null) {
            out.writeInt32(3, state.value);
        }
        if (event != null) {
            out.writeGroup(6, protect, protect ? OrderEvent.class : null, event);
        }
    }

    @Override
    public String toString() {
        TextBuilder sb = new TextBuilder();
        appendTo(sb, PrintOptions.DEFAULT);
        return sb.toString();
    }
}
