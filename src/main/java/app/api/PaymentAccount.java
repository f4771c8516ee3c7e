package app.api;
import app.message.Money;

/**
 * A payment account the passenger added (a card or a mobile money account such as MTN, M-Pesa
 * or Orange Money), as the client keeps it: its id, its type, its title (a corporate account's
 * name) and the token that pays with it.
 */
public class PaymentAccount {
    public Object id;
    public AccountType type;
    public String title;
    public String token;
}
