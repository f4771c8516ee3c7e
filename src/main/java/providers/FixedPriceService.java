package providers;

import pricingclient.PricingClient;

/** Loads the fixed prices of tariffs through the pricing client. */
public final class FixedPriceService {
    public final PricingClient client;

    public FixedPriceService(PricingClient client) {
        this.client = client;
    }
}
