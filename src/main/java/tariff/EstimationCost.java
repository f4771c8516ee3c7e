package tariff;

import app.message.Currency2;

/** The estimated cost the tariff screen shows: the amount in minor units, its currency and the rate's details. */
public final class EstimationCost {
    public final Long value;
    public final Currency2 currency;
    public final String details;

    public EstimationCost(Long value, Currency2 currency, String details) {
        this.value = value;
        this.currency = currency;
        this.details = details;
    }
}
