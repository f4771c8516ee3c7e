package app.geo;

import app.message.Address2;

/** A wallet balance usable for one tariff: the tariff's id and the amount in minor units. */
public final class TariffBalance {
    public final Address2 tariffId;
    public final long amount;

    public TariffBalance(Address2 tariffId, long amount) {
        this.tariffId = tariffId;
        this.amount = amount;
    }
}
