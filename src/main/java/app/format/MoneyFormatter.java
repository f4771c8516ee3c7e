/*
 * Turns Money into text made of the price, a space and the currency code, with PriceFormatter
 * choosing the fraction digits for the currency. Each method returns null for null money. They
 * differ only in how the amount is obtained (amountAsDouble or roundAmount) and in how the sign is
 * handled.
 */
package app.format;

import text.LongExtractor;

import app.message.Currency2;
import app.message.Money;

import app.util3.MoneyUtils;

public final class MoneyFormatter {
    /**
     * Built with the no-argument constructor, so it formats through NumberFormatter.DEFAULT.
     */
    public static final MoneyFormatter INSTANCE = new MoneyFormatter();
    public final PriceFormatter priceFormatter;

    public MoneyFormatter(NumberFormatter numberFormatter) {
        priceFormatter = new PriceFormatter(numberFormatter);
    }

    public final String formatMoney(Money money) {
        if (money == null) {
            return null;
        }
        Double amount = MoneyUtils.amountAsDouble(money);
        Currency2 currency = money.currency;
        return LongExtractor.concat(priceFormatter.formatPrice(amount, currency), " ", MoneyUtils.currencyCode(money));
    }

    public final String formatMoneyRaw(Money money) {
        if (money == null) {
            return null;
        }
        Double amount = MoneyUtils.roundAmount(money);
        return LongExtractor.concat(priceFormatter.formatPrice(amount, money.currency), " ", MoneyUtils.currencyCode(money));
    }

    public final String formatSignedMoney(Money money, boolean plus) {
        if (money != null) {
            StringBuilder builder = new StringBuilder();
            if (plus) {
                builder.append("+");
            } else {
                // The negation is applied to the object that copy() returns, and that value is
                // then formatted with no sign prefix added here; for example, amount 500 with plus
                // false is formatted from -500.
                money = money.copy();
                money.amount = -money.amount;
            }
            Double amount = MoneyUtils.amountAsDouble(money);
            Currency2 currency = money.currency;
            return builder.append(priceFormatter.formatPrice(amount, currency)).append(' ').append(MoneyUtils.currencyCode(money)).toString();
        }
        return null;
    }

    public MoneyFormatter() {
        priceFormatter = new PriceFormatter(NumberFormatter.DEFAULT);
    }
}
