/*
 * Immutable pair of an account type and card info, both fixed by the constructor and exposed as
 * public fields.
 */
package app.browser;

import app.api.AccountType;
import payment.card.CardInfo;

public final class RouteEntry {
    public final AccountType accountType;
    public final CardInfo cardInfo;

    public RouteEntry(AccountType accountType, CardInfo cardInfo) {
        this.accountType = accountType;
        this.cardInfo = cardInfo;
    }
}
