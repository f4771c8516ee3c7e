package tripstate;

import app.api.AccountType;
import app.api.CardType;

/**
 * How the current trip is paid, as the trip payment screen shows it: the account type, the
 * method's own label (a card's name) and, for a card, its brand.
 */
public final class PaymentMethodInfo {
    public AccountType accountType;
    public String label;
    public CardType cardType;
}
