package app.pricing;

import api.PriceType;
import app.message.Money;
import app.message.Route;

/**
 * The rate a tariff group shows for some account types: where its payment amount applies, how it
 * is charged, the price shown and the price struck through beside it (null when none).
 */
public final class BestRate {
    public final Route route;
    public final PriceType priceType;
    public final Money price;
    public final Money trailPrice;
    public final String description;
    public final String details;
    /** Whether the rate's multiplier (above 1.0) is shown. */
    public final boolean showMultiplier;
    /** Whether other rates were available for these account types. */
    public final boolean hasAlternatives;
    /** The shown price's amount and currency, read apart by the tariff screen's estimation; null without a price. */
    public final Long value;
    public final app.message.Currency2 currency;

    public BestRate(Route route, PriceType priceType, Money price, Money trailPrice, String description,
                    String details, boolean showMultiplier, boolean hasAlternatives) {
        this.route = route;
        this.priceType = priceType;
        this.price = price;
        this.trailPrice = trailPrice;
        this.description = description;
        this.details = details;
        this.showMultiplier = showMultiplier;
        this.hasAlternatives = hasAlternatives;
        this.value = price != null ? price.amount : null;
        this.currency = price != null ? price.currency : null;
    }
}
