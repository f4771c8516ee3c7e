package app.api;

import app.message.Address2;
import java.util.List;

/** The price of one tariff of a zone, listed under each of its price options. */
public final class ZonePrice {
    public Address2 tariffId;
    public List options;
}
