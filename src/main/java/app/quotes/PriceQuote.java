package app.quotes;

import app.message.Money;

/**
 * A price quoted for a ride: the price (null when there is none), the amount to pay, whether the
 * price is confirmed (fixed), and the quote's details. NONE is the quote with nothing in it.
 */
public final class PriceQuote {
    public static final PriceQuote NONE = new PriceQuote(null, null, false, null);

    public final Money price;
    public final Money paymentAmount;
    public final boolean confirmed;
    public final Object details;

    public PriceQuote(Money price, Money paymentAmount, boolean confirmed, Object details) {
        this.price = price;
        this.paymentAmount = paymentAmount;
        this.confirmed = confirmed;
        this.details = details;
    }
}
