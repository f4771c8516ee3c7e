package api;

import app.message.Address2;
import app.message.Money;

/** One priced option of a trip: the address it is offered under, how it is priced and its price. */
public class TripOption {
    public Address2 address;
    public PriceType priceType;
    public Money price;
}
