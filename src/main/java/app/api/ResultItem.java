package app.api;

import app.message.Money;

/**
 * One item of a fare calculation: its amount, whether that amount came from a priced item
 * (calculated) rather than the meter, and the priced item it came from, if any.
 */
public final class ResultItem {
    public boolean calculated;
    public Money amount;
    public ItemHolder source;
}
