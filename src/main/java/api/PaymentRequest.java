package api;

import app.api.AccountType;
import app.dispatch6.DelegatingAdapter;
import app.format.PrintOptions;
import app.message.Address2;
import app.message.Money;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import java.io.IOException;

/**
 * A request to pay for an order: the account type and card to charge, the amount, and the
 * method's own details as JSON (for a card, its CVV). Message 3490, fields 2-6 in that order
 * (order, account type's code, amount, card, details), chosen by this build; the server answers a
 * GeneralOperationResponse and reports the payment as the order's (Payment 161 in its history).
 */
public class PaymentRequest implements ProtocolMessage {
    public Address2 orderId;
    public AccountType accountType;
    public Money amount;
    public Address2 cardId;
    public String details;

    public PaymentRequest() {
    }

    @Override
    public int getId() {
        return 3490;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void appendTo(TextBuilder sb, PrintOptions options) {
        sb.append("PaymentRequest{");
        if (options.isShort()) {
            sb.append("..}");
            return;
        }
        sb.append("orderId=" + orderId + ", accountType=" + accountType + ", amount=" + amount + ", cardId=" + cardId + "}");
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter registry, int fieldNumber) throws IOException {
        switch (fieldNumber) {
            case 2:
                orderId = (Address2) reader.readMessage(registry);
                return true;
            case 3:
                accountType = AccountType.fromCode(reader.readInt());
                return true;
            case 4:
                amount = (Money) reader.readMessage(registry);
                return true;
            case 5:
                cardId = (Address2) reader.readMessage(registry);
                return true;
            case 6:
                details = reader.readString();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void writeTo(DelegatingAdapter out, boolean protect, Class selfClass) throws IOException {
        if (selfClass != null && !selfClass.equals(PaymentRequest.class)) {
            throw new RuntimeException(PaymentRequest.class + " does not extends " + selfClass);
        }
        out.writeInt32(1, 3490);
        if (orderId != null) {
            out.writeGroup(2, protect, protect ? Address2.class : null, orderId);
        }
        if (accountType != null) {
            out.writeInt32(3, accountType.code);
        }
        if (amount != null) {
            out.writeGroup(4, protect, protect ? Money.class : null, amount);
        }
        if (cardId != null) {
            out.writeGroup(5, protect, protect ? Address2.class : null, cardId);
        }
        if (details != null) {
            out.writeString(6, details);
        }
    }

    @Override
    public String toString() {
        TextBuilder sb = new TextBuilder();
        appendTo(sb, PrintOptions.DEFAULT);
        return sb.toString();
    }
}
