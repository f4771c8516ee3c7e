/*
 * Groups a minimum and maximum Money value with a CardInfo format and a Provider country in four
 * final fields.
 */
package app.phone;

import app.api.Provider;
import app.message.Money;
import payment.card.CardInfo;

public final class PhoneRange {

    public final Money minPhone;
    public final Money maxPhone;
    public final CardInfo format;
    public final Provider country;

    /**
     * min and max are stored as minPhone and maxPhone in the order given, whatever their relation.
     */
    public PhoneRange(Money min, Money max, CardInfo format, Provider country) {
        this.minPhone = min;
        this.maxPhone = max;
        this.format = format;
        this.country = country;
    }
}
