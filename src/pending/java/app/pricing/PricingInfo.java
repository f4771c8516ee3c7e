package app.pricing;

import api.BonusResources;
import app.message.Money;

/** The base cost a bonus is added to, with the texts and amounts the bonus screen offers. */
public final class PricingInfo {
    public final Money cost;
    public final BonusResources resources;

    public PricingInfo(Money cost, BonusResources resources) {
        this.cost = cost;
        this.resources = resources;
    }
}
