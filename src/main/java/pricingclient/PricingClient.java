package pricingclient;

import api.FixedPriceQuery;
import reactive.Observable;

/** Holds the server API that the fixed prices of tariffs are loaded from. */
public final class PricingClient {
    public final Api api;

    public PricingClient(Api api) {
        this.api = api;
    }

    /** Loads the fixed prices for a query and gives the stream of the server's answer. */
    public interface Api {
        Observable loadFixedPrices(FixedPriceQuery query);
    }
}
