package app.breakdown;

import app.format.MoneyFormatter;
import app.format.NumberFormatter;
import app.message.Money;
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

    /**
     * The value of one charge row: its rate as a percentage (in whole percent, 10 for 10%) and its
     * amount, joined by " + ", then its unit; 10, 1.50 EUR and "/ km" give "10% + 1.50 EUR / km".
     * A rate of 0 or an amount that is not Money leaves that part out.
     */
    public static String formatCharge(Object amount, Object unit, double rate, MoneyFormatter money, NumberFormatter numbers) {
        StringBuilder text = new StringBuilder();
        if (rate != 0.0) {
            text.append(numbers.formatPercent(rate / 100.0));
        }
        if (amount instanceof Money) {
            if (text.length() > 0) {
                text.append(" + ");
            }
            text.append(money.formatMoney((Money) amount));
        }
        if (unit != null) {
            if (text.length() > 0) {
                text.append(' ');
            }
            text.append(unit);
        }
        return text.toString();
    }
}
