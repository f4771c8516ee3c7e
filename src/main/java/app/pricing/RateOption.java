package app.pricing;

import app.message.Money;
import protocol.Service;

/** The price of one tariff (service) for the selected pickup. */
public final class RateOption {
    public final Service tariff;
    public final Money price;

    public RateOption(Service tariff, Money price) {
        this.tariff = tariff;
        this.price = price;
    }
}
