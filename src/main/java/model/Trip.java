package model;

import java.util.List;

/**
 * A ride of an offer: one of a region company's tariffs where the pickup is (app.api.ZoneTariff), with
 * where it starts and ends (a tariff names no fixed-route ends), how it may be paid (the tariff's account
 * types, app.api.AccountType) and the route's tags (the tariff's option ids, app.api.Tariff field 37).
 */
public interface Trip {
    Departure getDeparture();

    Arrival getArrival();

    List<Object> getPaymentMethods();

    List<Object> getTags();
}
