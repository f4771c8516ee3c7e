package pricingclient;

import api.FixedPriceQuery;
import app.api.FixedPriceFaresRequest;
import app.api.FixedPriceFaresResponse;
import app.messages.HandlerRegistry;
import reactive.Observable;

/**
 * Loads the fixed-price fares of a tariff from the server: a FixedPriceFaresRequest sent through the
 * session of the handler registry, answered by FixedPriceFaresResponse (274).
 */
public final class SessionPricingApi implements PricingClient.Api {
    private final HandlerRegistry handlers;

    public SessionPricingApi(HandlerRegistry handlers) {
        this.handlers = handlers;
    }

    /** The server's answer for the query's pickup point, tariff and time; fails when it answers something else. */
    @Override
    public Observable loadFixedPrices(FixedPriceQuery query) {
        FixedPriceFaresRequest request = new FixedPriceFaresRequest();
        request.point = query.point;
        request.address = query.address;
        request.time = query.time;
        return handlers.session.request(request).map(reply -> {
            if (!(reply instanceof FixedPriceFaresResponse)) {
                throw new IllegalStateException("No fixed-price fares in the answer to " + request + ": " + reply);
            }
            return reply;
        }).toObservable();
    }
}
