package app.pricing;

import app.message.Money;
import protocol.Service;

/**
 * The price of the picked tariff for the order (RateTable.byVehicleType) and how it is quoted: what the order
 * confirmation shows, and the base cost the bonus for the driver is added to (BonusPresenter).
 */
public final class RateOption {
    public final Service tariff;
    public final Money price;

    public RateOption(Service tariff, Money price) {
        this.tariff = tariff;
        this.price = price;
    }
}
