package app.breakdown;

import app.format.MoneyFormatter;
import strings.LocalizedStrings;

/** Turns a trip's price breakdown into the status text of the order tracking screen. */
public final class PriceBreakdownFormatter {
    private PriceBreakdownFormatter() {
    }

    /**
     * The breakdown's own text; empty when there is none. The helper, strings and money formatter
     * are those of the screen that shows it.
     */
    public static String format(Object breakdown, Object helper, LocalizedStrings strings, MoneyFormatter money) {
        return breakdown == null ? "" : breakdown.toString();
    }
}
