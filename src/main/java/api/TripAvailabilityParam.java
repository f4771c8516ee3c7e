package api;

import app.message.Address2;
import app.message.Money;

/**
 * One estimated trip option the wallet asks about: its address, the wallet's own address for it
 * (may be missing) and its price.
 */
public class TripAvailabilityParam {
    public Address2 address;
    public Address2 mappedAddress;
    public Money price;
}
