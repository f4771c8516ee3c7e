package model;
import app.api.Provider;

import java.util.ArrayList;
import java.util.List;

import app.api.PaymentMethod;

/** A fixed-route ride of an offer: where it starts and ends and how it may be paid. */
public final class Trip {
    public final Departure departure;
    public final Arrival arrival;
    public final List<Provider> paymentMethods;
    /** The route's tags. */
    public List<Object> tags = new ArrayList<>();

    public Trip(Departure departure, Arrival arrival, List<Provider> paymentMethods) {
        this.departure = departure;
        this.arrival = arrival;
        this.paymentMethods = paymentMethods != null ? paymentMethods : new ArrayList<>();
    }
}
