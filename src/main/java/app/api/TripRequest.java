package app.api;

import app.dispatch6.DelegatingAdapter;
import app.format.PrintOptions;
import app.message.Address;
import app.message.Address2;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.protocol.RequiredFieldException;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import java.io.IOException;

/**
 * Asks the server to move an order to another trip state (as to cancel it): the order, the state
 * wanted, where the passenger is, the ride options given with it and an optional comment and extra
 * message. Its type id, 3148, is this build's own; the reason (field 5) goes as its code (CancelReasonCode), and the
 * state may be left out (a reason the app maps to no state, as the user's own, typed in field 6), for the server to choose.
 */
public final class TripRequest implements ProtocolMessage {
    public Address2 orderId;
    public TripState state;
    public Address address;
    public Object profile;
    public String comment;
    public Object extra;

    @Override
    public int getId() {
        return 3148;
    }

    @Override
    public boolean isInitialized() {
        return orderId != null;
    }

    @Override
    public void appendTo(TextBuilder sb, PrintOptions options) {
        sb.append("TripRequest{");
        if (options.isShort()) {
            sb.append("..}");
            return;
        }
        sb.append("orderId*=" + orderId + ", state=" + state + ", address=" + address + ", profile=" + profile + ", comment=" + comment + ", extra=" + extra + "}");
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
            case 4:
                address = (Address) reader.readMessage(registry);
                return true;
            case 5:
                profile = CancelReasonCode.fromValue(reader.readInt32());
                return true;
            case 6:
                comment = reader.readString();
                return true;
            case 7:
                extra = (Object) reader.readMessage(registry);
                return true;
            default:
                return false;
        }
    }

    @Override
    public void writeTo(DelegatingAdapter out, boolean protect, Class selfClass) throws IOException {
        if (selfClass != null && !selfClass.equals(TripRequest.class)) {
            throw new RuntimeException(TripRequest.class + " does not extends " + selfClass);
        }
        out.writeInt32(1, 3148);
        if (orderId == null) {
            throw new RequiredFieldException("TripRequest", "orderId");
        }
        out.writeGroup(2, protect, protect ? Address2.class : null, orderId);
        if (state != null) {
            out.writeInt32(3, state.value);
        }
        if (address != null) {
            out.writeGroup(4, protect, protect ? Address.class : null, address);
        }
        // The reason goes out as its code; the extra value only when it is a message.
        if (profile instanceof CancelReasonCode) {
            out.writeInt32(5, ((CancelReasonCode) profile).value);
        }
        if (comment != null) {
            out.writeString(6, comment);
        }
        if (extra instanceof ProtocolMessage) {
            out.writeGroup(7, protect, protect ? extra.getClass() : null, (ProtocolMessage) extra);
        }
    }

    @Override
    public String toString() {
        TextBuilder sb = new TextBuilder();
        appendTo(sb, PrintOptions.DEFAULT);
        return sb.toString();
    }
}
