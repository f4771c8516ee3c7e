package app.ui.model;

import app.message.Currency2;

/**
 * The estimated price of a service class: the amount (minor units), its currency, and whether the
 * class is in high demand now.
 */
public final class PriceEstimate {
    public long price;
    public Currency2 currency;
    public boolean highDemand;
}
