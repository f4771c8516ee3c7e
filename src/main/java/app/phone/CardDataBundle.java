/*
 * Groups a Provider, a Money value and a token string; the constructor stores data as cardData and
 * info as bankInfo.
 */
package app.phone;

import app.api.Provider;
import app.message.Money;

public final class CardDataBundle {
    public final Provider cardData;
    public final Money bankInfo;
    public final String token;

    public CardDataBundle(Provider data, Money info, String token) {
        this.cardData = data;
        this.bankInfo = info;
        this.token = token;
    }
}
