package app.api;

import app.message.Address2;
import app.message.Currency2;
import java.util.ArrayList;

/**
 * A tariff as offered in one zone: the base tariff plus the zone's service, its rank and level
 * among the zone's tariffs, the payment methods it takes, its extra charges and period fares. Its bonus steps
 * for the driver (zones) are the tariff's (Tariff field 42); whether it has fixed-price fares is the Tariff's own (field 43).
 */
public final class ZoneTariff extends Tariff implements model.Trip {
    public Address2 serviceId;
    public Object value;
    public boolean enabled;
    public int rank;
    public int level;
    public ArrayList entries;
    public ArrayList paymentMethods;
    public ArrayList extraCharges;
    public ArrayList periodFares;
    // The offering company's values, copied onto each of its tariffs by ZoneUtils.buildTariffs:
    // its id, name and currency, its payment gateway ids and merchant id.
    public Address2 V0;
    public String W0;
    public Currency2 X0;
    public Object Y0;
    public ArrayList Z0;
    public Address2 d1;
    // True when the tariff's vehicle type is among the company's pinned vehicle types.
    public boolean e1;

    public ZoneTariff() {
        super();
    }

    /** The ride's departure: its vehicle type, as a selection's (app.vehicle.VehicleSelection). */
    @Override
    public VehicleType getDeparture() {
        return vehicleType;
    }

    /** The ride's arrival, a location update mode: a tariff carries none. */
    @Override
    public LocationUpdateMode getArrival() {
        return null;
    }

    @Override
    public java.util.List<Object> getPaymentMethods() {
        return accountTypes != null ? accountTypes : new ArrayList<>();
    }

    /** The ride's tags: the tariff's option ids (Tariff field 37), as the order confirmation compares them with them. */
    @Override
    public java.util.List<Object> getTags() {
        return optionIds;
    }
}
