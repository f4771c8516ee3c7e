package app.pricing;

import java.util.List;

import app.api.ResultItem;
import app.message.Money;
import app.message.Route;

/** A calculated fare: its total, the payment amount it was calculated for, and its items. */
public final class AmountResult {
    public final Money total;
    public final Route payment;
    /** Whether the fixed price applies instead of the calculated one. */
    public final boolean fixedPrice;
    public final List<ResultItem> items;

    public AmountResult(Money total, Route payment, boolean fixedPrice, List<ResultItem> items) {
        this.total = total;
        this.payment = payment;
        this.fixedPrice = fixedPrice;
        this.items = items;
    }
}
