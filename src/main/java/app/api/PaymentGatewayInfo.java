/*
 * Pairs a payment method with a gateway name in message 3140. mergeField maps tag 2 through
 * methodOf to a PaymentMethod and stores tag 3 as text. writeTo sends the id and each field that
 * is set back by code, and appendTo prints both for logs. An unrecognised method code becomes null
 * and is then not written, so it does not survive a read-then-write round trip.
 */
package app.api;

import app.dispatch6.DelegatingAdapter;
import app.format.PrintOptions;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import java.io.IOException;

/**
 * Which payment gateway a company uses for a payment method (CompanyServiceInfo field 102).
 * Its type id, 3140, is this build's own.
 */
public final class PaymentGatewayInfo implements ProtocolMessage {
    public PaymentMethod method;
    public String gateway;

    @Override
    public int getId() {
        return 3140;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void appendTo(TextBuilder sb, PrintOptions options) {
        sb.append("PaymentGatewayInfo{");
        if (options.isShort()) {
            sb.append("..}");
            return;
        }
        // Both fields are printed by string concatenation, so unset ones show as null.
        sb.append("method=" + method + ", gateway=" + gateway + "}");
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2:
                method = methodOf(reader.readInt32());
                return true;
            case 3:
                gateway = reader.readString();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void writeTo(DelegatingAdapter out, boolean protect, Class selfClass) throws IOException {
        if (selfClass != null && !selfClass.equals(PaymentGatewayInfo.class)) {
            throw new RuntimeException(PaymentGatewayInfo.class + " does not extends " + selfClass);
        }
        out.writeInt32(1, 3140);
        if (method != null) {
            // The method goes out by its code field, not its ordinal, which is the same value
            // methodOf searches for on read.
            out.writeInt32(2, method.code);
        }
        if (gateway != null) {
            out.writeString(3, gateway);
        }
    }

    @Override
    public String toString() {
        TextBuilder sb = new TextBuilder();
        appendTo(sb, PrintOptions.DEFAULT);
        return sb.toString();
    }

    /** The payment method with this wire code, or null for an unknown code. */
    private static PaymentMethod methodOf(int code) {
        // Searches all constants in order and returns the first whose code matches, so of two
        // constants sharing a code the earlier one wins.
        for (PaymentMethod item : PaymentMethod.values()) {
            if (item.code == code) {
                return item;
            }
        }
        return null;
    }
}
