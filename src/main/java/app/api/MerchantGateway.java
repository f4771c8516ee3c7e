/*
 * Describes one merchant gateway on the wire and turns it into a GatewayConfig. mergeField reads
 * the id as a nested Address2 and maps the type and currency codes through Handler2.fromCode and
 * Currency2.fromCode; writeTo sends the codes back. toConfig hands id, currency and type to
 * GatewayConfig. isInitialized needs only the id.
 */
package app.api;

import app.dispatch6.DelegatingAdapter;
import app.format.PrintOptions;
import app.message.Address2;
import app.message.Currency2;
import app.payment2.GatewayConfig;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import java.io.IOException;

/**
 * One payment gateway of a merchant (DriverEvent field 5): its id, its type and the currency it takes.
 * Its type id, 3171, and fields (2 id, 3 type code, 4 currency code) are this build's own.
 */
public final class MerchantGateway implements ProtocolMessage {
    public Address2 id;
    public Handler2 type;
    public Currency2 currency;

    /** The gateway as the merchant's gateways list it. */
    public GatewayConfig toConfig() {
        // Arguments go in the order id, currency, type, with the last two left null; a null id or
        // type is passed as it is.
        return new GatewayConfig(id, currency, type, null, null);
    }

    @Override
    public int getId() {
        return 3171;
    }

    @Override
    public boolean isInitialized() {
        return id != null;
    }

    @Override
    public void appendTo(TextBuilder sb, PrintOptions options) {
        sb.append("MerchantGateway{");
        if (options.isShort()) {
            sb.append("..}");
            return;
        }
        sb.append("id=" + id + ", type=" + type + ", currency=" + currency + "}");
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2:
                id = (Address2) reader.readMessage(registry);
                return true;
            case 3:
                // Handler2.fromCode returns null for an unknown code, so a code of 13, for
                // instance, sets type to null, and writeTo then leaves field 3 out.
                type = Handler2.fromCode(reader.readInt32());
                return true;
            case 4:
                currency = Currency2.fromCode(reader.readInt32());
                return true;
            default:
                return false;
        }
    }

    @Override
    public void writeTo(DelegatingAdapter out, boolean protect, Class selfClass) throws IOException {
        if (selfClass != null && !selfClass.equals(MerchantGateway.class)) {
            throw new RuntimeException(MerchantGateway.class + " does not extends " + selfClass);
        }
        out.writeInt32(1, 3171);
        // A missing id is skipped here rather than thrown, even though isInitialized reports such
        // a gateway as incomplete.
        if (id != null) {
            out.writeGroup(2, protect, protect ? Address2.class : null, id);
        }
        if (type != null) {
            out.writeInt32(3, type.code);
        }
        if (currency != null) {
            out.writeInt32(4, currency.code);
        }
    }

    @Override
    public String toString() {
        TextBuilder sb = new TextBuilder();
        appendTo(sb, PrintOptions.DEFAULT);
        return sb.toString();
    }
}
