package api;

import app.api.AccountType;
import app.message.Address2;
import app.message.Money;

/**
 * A request to pay for an order: the account type and card to charge, the amount, and the
 * method's own details as JSON (for a card, its CVV).
 */
public class PaymentRequest {
    public Address2 orderId;
    public AccountType accountType;
    public Money amount;
    public Address2 cardId;
    public String details;

    public PaymentRequest() {
    }
}
