/*
 * Carries a payment method string under type id 3385. mergeField takes it from field 2, writeTo
 * writes the id in field 1 and then the method, and appendTo or toString prints it.
 */
package app.message;

import app.dispatch6.DelegatingAdapter;
import app.format.PrintOptions;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import java.io.IOException;

/**
 * A payment order's reply naming the payment method.
 */
public class PaymentMethodResponseData implements ProtocolMessage {
    /**
     * Stays null when the reply holds no field 2; writeTo then omits that field, and appendTo
     * prints "null" through String.valueOf.
     */
    public String paymentMethod;

    @Override
    public int getId() {
        return 3385;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void appendTo(TextBuilder sb, PrintOptions options) {
        sb.append("PaymentMethodResponseData{");
        if (options.isShort()) {
            sb.append("..}");
            return;
        }
        sb.append("paymentMethod=").append(String.valueOf(paymentMethod));
        sb.append("}");
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter registry, int fieldNumber) throws IOException {
        // Any field number other than 2 returns false, so this message does not consume it.
        switch (fieldNumber) {
            case 2:
                paymentMethod = reader.readString();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void writeTo(DelegatingAdapter out, boolean protect, Class selfClass) throws IOException {
        // A selfClass naming any other class, even a subclass, raises a RuntimeException before
        // anything is written.
        if (selfClass != null && !selfClass.equals(PaymentMethodResponseData.class)) {
            throw new RuntimeException(PaymentMethodResponseData.class + " does not extends " + selfClass);
        }
        out.writeInt32(1, 3385);
        if (paymentMethod != null) out.writeString(2, paymentMethod);
    }

    @Override
    public String toString() {
        TextBuilder sb = new TextBuilder();
        appendTo(sb, PrintOptions.DEFAULT);
        return sb.toString();
    }
}
