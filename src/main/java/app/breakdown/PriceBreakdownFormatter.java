package app.breakdown;

import app.api.Estimation;
import app.format.MoneyFormatter;
import app.format.NumberFormatter;
import app.message.Money;
import app.status.PaidStatus;
import strings.LocalizedStrings;

/** Turns a trip's price breakdown into the status text of the order tracking screen. */
public final class PriceBreakdownFormatter {
    private PriceBreakdownFormatter() {
    }

    /**
     * The payment line of an order's details, from its paid status (its code as
     * ViewUtils.paymentState gives it: 1 finished and paid, 2 finished with no payment taken by the app,
     * 3 not finished, 4 not finished with a payment made): the amount paid, with the card's label
     * when the last payment was by card; for an order not paid yet its estimated cost, if it has one.
     * Empty when there is none. The helper is the screen's; nothing is read from it.
     */
    public static String format(Object breakdown, Object helper, LocalizedStrings strings, MoneyFormatter money) {
        if (breakdown == null) {
            return "";
        }
        PaidStatus status = (PaidStatus) breakdown;
        if (status.paymentStatusCode == 2) {
            return strings.paidToDriverText();
        }
        if (status.totalPaid instanceof Money && status.paymentStatusCode != 3) {
            String paid = money.formatMoney((Money) status.totalPaid);
            return status.lastCardLabel != null ? strings.paidByCardText(paid, status.lastCardLabel) : strings.paidText(paid);
        }
        Estimation estimation = (Estimation) status.estimation;
        return estimation != null && estimation.cost != null
                ? strings.estimatedCostText(money.formatMoney(estimation.cost)) : strings.notPaidText();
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
