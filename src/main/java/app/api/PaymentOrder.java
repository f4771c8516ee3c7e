package app.api;

import app.dispatch6.DelegatingAdapter;
import app.message.Address2;
import app.message.Money;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.protocol.RequiredFieldException;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import java.io.IOException;
import java.util.ArrayList;
import app.format.PrintOptions;

/**
 * Message 1182, one payment order of a wallet top-up or trip: token identifies it (required),
 * method is how it is paid, status where the payment stands (PaymentStatus by code), amount the
 * amount (field 8) and secondaryState the fee, items its parts, and
 * payload the gateway's answer in wire form (a *ResponseData message, read with the registry).
 * methodKey is the same bytes as payload. Subclasses (such as ApiCardPaymentOrder, 1183) add
 * fields; writeTo with selfClass PaymentOrder.class writes only the fields declared here.
 */
public class PaymentOrder implements ProtocolMessage {
    public Address2 token;
    public AccountType method;
    public PaymentStatus status;
    public Money amount;
    public Money secondaryState;
    public ArrayList items;
    public byte[] payload;
    public byte[] methodKey;

    @Override
    public int getId() {
        return 1182;
    }

    @Override
    public boolean isInitialized() {
        return token != null;
    }

    @Override
    public void appendTo(TextBuilder sb, PrintOptions options) {
        sb.append("PaymentOrder{");
        if (options.isShort()) {
            sb.append("..}");
            return;
        }
        byte[] data = payload != null ? payload : methodKey;
        sb.append("token*=" + token + ", method=" + method + ", status=" + status
                + ", amount=" + amount + ", secondaryState=" + secondaryState + ", items=" + items
                + ", payload=" + (data == null ? "null" : data.length + " bytes") + "}");
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2:
                token = (Address2) reader.readMessage(registry);
                return true;
            case 3:
                method = AccountType.fromValue(reader.readInt32());
                return true;
            case 4:
                // The payment's status by its code; an unknown code leaves it null.
                int code = reader.readInt32();
                status = null;
                for (PaymentStatus value : PaymentStatus.values()) {
                    if (value.code == code) {
                        status = value;
                    }
                }
                return true;
            case 5:
                secondaryState = (Money) reader.readMessage(registry);
                return true;
            case 8:
                amount = (Money) reader.readMessage(registry);
                return true;
            case 6:
                if (items == null) {
                    items = new ArrayList();
                }
                items.add(reader.readMessage(registry));
                return true;
            case 7:
                payload = reader.readBytes();
                methodKey = payload;
                return true;
            default:
                return false;
        }
    }

    @Override
    public void writeTo(DelegatingAdapter out, boolean protect, Class selfClass) throws IOException {
        if (selfClass != null && !selfClass.equals(PaymentOrder.class)) {
            throw new RuntimeException(PaymentOrder.class + " does not extends " + selfClass);
        }
        out.writeInt32(1, getId());
        writeContents(out, protect, selfClass);
    }

    /** Writes the fields declared here, without the id. */
    public void writeContents(DelegatingAdapter out, boolean protect, Class selfClass) throws IOException {
        if (token == null) {
            throw new RequiredFieldException("PaymentOrder", "token");
        }
        out.writeGroup(2, protect, protect ? Address2.class : null, token);
        if (method != null) {
            out.writeInt32(3, method.value);
        }
        if (status != null) {
            out.writeInt32(4, status.code);
        }
        if (secondaryState != null) {
            out.writeGroup(5, protect, protect ? Money.class : null, secondaryState);
        }
        if (amount != null) {
            out.writeGroup(8, protect, protect ? Money.class : null, amount);
        }
        if (items != null) {
            for (Object item : items) {
                out.writeGroup(6, protect, null, (ProtocolMessage) item);
            }
        }
        byte[] data = payload != null ? payload : methodKey;
        if (data != null) {
            out.writeBytes(7, data);
        }
    }

    @Override
    public String toString() {
        TextBuilder sb = new TextBuilder();
        appendTo(sb, PrintOptions.DEFAULT);
        return sb.toString();
    }
}
