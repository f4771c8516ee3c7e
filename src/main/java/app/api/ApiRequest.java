package app.api;
import app.message.Money;

import app.dispatch6.DelegatingAdapter;
import app.message.Address2;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import java.io.IOException;
import app.format.PrintOptions;

/**
 * Message 1498, a request about one payment account or item that carries its own encoded request
 * (a *RequestData message in wire form) as bytes: origin names the merchant or sender, address
 * the account, money the amount. All fields are optional. payload and body are the same field;
 * payload wins when both are set.
 */
public final class ApiRequest implements ProtocolMessage {
    public Address2 origin;
    public Address2 address;
    public Money money;
    public byte[] payload;
    public byte[] body;

    public ApiRequest() {
    }

    /** A request about the item with this id. */
    public ApiRequest(Address2 address) {
        this.address = address;
    }

    public ApiRequest(Address2 origin, Address2 address, Money money) {
        this.origin = origin;
        this.address = address;
        this.money = money;
    }

    /** A copy of other; the encoded request is shared, not copied. */
    public ApiRequest(ApiRequest other) {
        this.origin = other.origin;
        this.address = other.address;
        this.money = other.money;
        this.payload = other.payload;
        this.body = other.body;
    }

    @Override
    public int getId() {
        return 1498;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void appendTo(TextBuilder sb, PrintOptions options) {
        sb.append("ApiRequest{");
        if (options.isShort()) {
            sb.append("..}");
            return;
        }
        byte[] data = payload != null ? payload : body;
        // The encoded request is shown by size only.
        sb.append("origin=" + origin + ", address=" + address + ", money=" + money
                + ", payload=" + (data == null ? "null" : data.length + " bytes") + "}");
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2:
                origin = (Address2) reader.readMessage(registry);
                return true;
            case 3:
                address = (Address2) reader.readMessage(registry);
                return true;
            case 4:
                money = (Money) reader.readMessage(registry);
                return true;
            case 5:
                payload = reader.readBytes();
                body = payload;
                return true;
            default:
                return false;
        }
    }

    @Override
    public void writeTo(DelegatingAdapter out, boolean protect, Class selfClass) throws IOException {
        if (selfClass != null && !selfClass.equals(ApiRequest.class)) {
            throw new RuntimeException(ApiRequest.class + " does not extends " + selfClass);
        }
        out.writeInt32(1, 1498);
        if (origin != null) {
            out.writeGroup(2, protect, protect ? Address2.class : null, origin);
        }
        if (address != null) {
            out.writeGroup(3, protect, protect ? Address2.class : null, address);
        }
        if (money != null) {
            out.writeGroup(4, protect, protect ? Money.class : null, money);
        }
        byte[] data = payload != null ? payload : body;
        if (data != null) {
            out.writeBytes(5, data);
        }
    }

    @Override
    public String toString() {
        TextBuilder sb = new TextBuilder();
        appendTo(sb, PrintOptions.DEFAULT);
        return sb.toString();
    }
}
