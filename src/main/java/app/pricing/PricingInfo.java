package app.pricing;

import protocol.Service;
import app.message.Money;

/** The base cost a bonus is added to, with the texts and amounts the bonus screen offers. */
public final class PricingInfo {
    public final Money cost;
    public final Service resources;

    public PricingInfo(Money cost, Service resources) {
        this.cost = cost;
        this.resources = resources;
    }
}
