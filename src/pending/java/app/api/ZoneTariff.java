package app.api;

import app.message.Address2;
import java.util.ArrayList;

/**
 * A tariff as offered in one zone: the base tariff plus the zone's service, its rank and level
 * among the zone's tariffs, the payment methods it takes, its extra charges and period fares.
 */
public final class ZoneTariff extends Tariff {
    public Address2 serviceId;
    public Object value;
    public boolean enabled;
    public int rank;
    public int level;
    public ArrayList zones;
    public ArrayList entries;
    public ArrayList paymentMethods;
    public ArrayList extraCharges;
    public ArrayList periodFares;
    public boolean fixedPriceAvailable;

    public ZoneTariff() {
        super();
    }
}
