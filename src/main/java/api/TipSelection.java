package api;

import app.message.Money;

/**
 * The tip the passenger chose: the option, its total for this order, and the order's tip mode and
 * source.
 */
public final class TipSelection {
    public Object mode;
    public Money total;
    public TipOption option;
    public Object source;
}
