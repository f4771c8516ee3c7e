package model;

import java.util.List;

/**
 * A ride of an offer: one of a region company's tariffs where the pickup is (app.api.ZoneTariff), with
 * its ends as a selection has them (its vehicle type and location update mode), how it may be paid (the tariff's account
 * types, app.api.AccountType) and the route's tags (the tariff's option ids, app.api.Tariff field 37).
 */
public interface Trip {
    app.api.VehicleType getDeparture();

    app.api.LocationUpdateMode getArrival();

    List<Object> getPaymentMethods();

    List<Object> getTags();
}
