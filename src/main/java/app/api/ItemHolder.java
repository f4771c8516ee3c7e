package app.api;

import app.message.Money;

/** A fare item whose amount is already known, so it is not metered. */
public final class ItemHolder {
    public Money amount;
}
