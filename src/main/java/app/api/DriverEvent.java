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
 * A merchant as the server lists it for payments: its id, the id it comes from, its name, its
 * items and, when it has one, the driver whose stops carry its gateways. Kept by id in the
 * merchant store. The server pushes it as message 3170 (id and fields chosen by this build: 2 id,
 * 3 origin, 4 name, 5 each of its top-up gateways, a MerchantGateway 3171).
 */
public final class DriverEvent implements ProtocolMessage {

    /** The driver side of a merchant: its stops (gateways), in order. */
    public static final class Driver {
        public ArrayList stops;
    }

    public Address2 id;
    public Address2 origin;
    public String name;
    public Driver driver;
    public ArrayList items;
    /** The merchant's payment gateways (MerchantGateway), by type and currency. */
    public final ArrayList gateways = new ArrayList();

    @Override
    public int getId() {
        return 3170;
    }

    @Override
    public boolean isInitialized() {
        return id != null;
    }

    @Override
    public void appendTo(TextBuilder sb, PrintOptions options) {
        sb.append("DriverEvent{");
        if (options.isShort()) {
            sb.append("..}");
            return;
        }
        sb.append("id=" + id + ", origin=" + origin + ", name=" + name + ", gateways=" + gateways + "}");
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2:
                id = (Address2) reader.readMessage(registry);
                return true;
            case 3:
                origin = (Address2) reader.readMessage(registry);
                return true;
            case 4:
                name = reader.readString();
                return true;
            case 5:
                gateways.add(reader.readMessage(registry));
                return true;
            default:
                return false;
        }
    }

    @Override
    public void writeTo(DelegatingAdapter out, boolean protect, Class selfClass) throws IOException {
        if (selfClass != null && !selfClass.equals(DriverEvent.class)) {
            throw new RuntimeException(DriverEvent.class + " does not extends " + selfClass);
        }
        out.writeInt32(1, 3170);
        if (id != null) {
            out.writeGroup(2, protect, protect ? Address2.class : null, id);
        }
        if (origin != null) {
            out.writeGroup(3, protect, protect ? Address2.class : null, origin);
        }
        if (name != null) {
            out.writeString(4, name);
        }
        for (Object gateway : gateways) {
            out.writeGroup(5, protect, protect ? MerchantGateway.class : null, gateway);
        }
    }

    @Override
    public String toString() {
        TextBuilder sb = new TextBuilder();
        appendTo(sb, PrintOptions.DEFAULT);
        return sb.toString();
    }
}
