package app.fares;

import java.util.List;

import app.api.AccountType;
import app.api.Tariff;
import app.message.Money;

/** Turns a quoted price into what a tariff charges when paid a given way. */
public final class FareCalculator {
    private FareCalculator() {
    }

    /**
     * The price within the tariff's minimum and maximum (a bound of 0 or less is no bound); null
     * when there is no amount, or the tariff lists its account types and the given one is not
     * among them. A null account type is not checked.
     */
    public static Money convert(Tariff tariff, Money price, AccountType accountType) {
        if (price == null || price.amount == null) {
            return null;
        }
        List accepted = tariff.accountTypes;
        if (accountType != null && accepted != null && !accepted.isEmpty() && !accepted.contains(accountType)) {
            return null;
        }
        long amount = price.amount;
        if (tariff.minimumAmount > 0L && amount < tariff.minimumAmount) {
            amount = tariff.minimumAmount;
        }
        if (tariff.maximumAmount > 0L && amount > tariff.maximumAmount) {
            amount = tariff.maximumAmount;
        }
        return new Money(Long.valueOf(amount), price.currency);
    }
}
