package app.api;
import app.message.Money;

/**
 * A payment account the passenger added (a card or a mobile money account such as MTN, M-Pesa
 * or Orange Money), as the client keeps it: the token that pays with it.
 */
public class PaymentAccount {
    public String token;
}
