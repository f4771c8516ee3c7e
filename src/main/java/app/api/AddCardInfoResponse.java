package app.api;

import app.dispatch6.DelegatingAdapter;
import app.format.PrintOptions;
import app.message.Address2;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import java.io.IOException;
import java.util.ArrayList;

/**
 * The server's answer to AddCardInfoRequest (647): the payment gateways that take a new card, and
 * what each asks for. Its id (3430) and fields were chosen by this build, numbered from 2: the
 * gateways' ids, their names, and per gateway the card fields it requires as bits in the order of
 * PayGateMethod's required fields (1 number, 2 name, 4 expiry, 8 cvv, 16 postal code, ...).
 */
public final class AddCardInfoResponse implements ProtocolMessage {
    public ArrayList<Address2> paymentGatewayIds = new ArrayList<>();
    public ArrayList<String> paymentGatewayNames = new ArrayList<>();
    public ArrayList<Integer> requiredFields = new ArrayList<>();

    @Override
    public int getId() {
        return 3430;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void appendTo(TextBuilder sb, PrintOptions options) {
        sb.append("AddCardInfoResponse{paymentGatewayIds=" + paymentGatewayIds + ", paymentGatewayNames="
                + paymentGatewayNames + ", requiredFields=" + requiredFields + "}");
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2:
                paymentGatewayIds.add((Address2) reader.readMessage(registry));
                return true;
            case 3:
                paymentGatewayNames.add(reader.readString());
                return true;
            case 4:
                requiredFields.add(reader.readInt32());
                return true;
            default:
                return false;
        }
    }

    @Override
    public void writeTo(DelegatingAdapter out, boolean protect, Class selfClass) throws IOException {
        if (selfClass != null && !selfClass.equals(AddCardInfoResponse.class)) {
            throw new RuntimeException(AddCardInfoResponse.class + " does not extends " + selfClass);
        }
        out.writeInt32(1, 3430);
        for (Address2 id : paymentGatewayIds) {
            out.writeGroup(2, protect, protect ? Address2.class : null, id);
        }
        for (String name : paymentGatewayNames) {
            out.writeString(3, name);
        }
        for (Integer fields : requiredFields) {
            out.writeInt32(4, fields);
        }
    }

    @Override
    public String toString() {
        TextBuilder sb = new TextBuilder();
        appendTo(sb, PrintOptions.DEFAULT);
        return sb.toString();
    }
}
