/*
 * Formats a money amount with the fraction digits its currency uses: 0 for HUF and IQD, 3 for BHD,
 * LYD, OMR and TND, and 2 for all others. A null amount gives null.
 */
package app.format;

import java.util.EnumSet;

import app.message.Currency2;

public final class PriceFormatter {
    public static final EnumSet ZERO_DECIMAL_CURRENCIES = EnumSet.of(Currency2.HUF, Currency2.IQD);
    public static final EnumSet THREE_DECIMAL_CURRENCIES = EnumSet.of(Currency2.BHD, Currency2.LYD, Currency2.OMR, Currency2.TND);
    public final NumberFormatter formatter;

    public PriceFormatter(NumberFormatter formatter) {
        this.formatter = formatter;
    }

    /**
     * A null currency is in neither set, since EnumSet.contains returns false for null, so it gets
     * 2.
     */
    public static int getFractionDigits(Currency2 currency) {
        if (ZERO_DECIMAL_CURRENCIES.contains(currency)) {
            return 0;
        }
        if (THREE_DECIMAL_CURRENCIES.contains(currency)) {
            return 3;
        }
        return 2;
    }

    public final String formatPrice(Double amount, Currency2 currency) {
        if (amount == null) {
            return null;
        }
        int fractionDigits = getFractionDigits(currency);
        // Whole amounts need no minimum fraction digits.
        int digits = amount.doubleValue() % 1.0 != 0.0 ? fractionDigits : 0;
        // For 12.5 in a two-digit currency this calls formatDigits(12.5, 2, 2); for 12.0 it calls
        // formatDigits(12.0, 0, 2).
        return formatter.formatDigits(amount, digits, fractionDigits);
    }
}
