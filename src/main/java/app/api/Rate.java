package app.api;

import api.PriceType;
import app.message.Money;

/**
 * One price of a tariff for some account types: how it is charged, its price and the price to
 * show instead (if any), the surge multiplier, and the index of its payment amount in the
 * table's list (negative when it has none).
 */
public class Rate {
    public PriceType priceType;
    public Money price;
    public Money displayPrice;
    public double multiplier = 1.0;
    public Integer amountIndex = -1;
    public String description;
    public String details;
}
