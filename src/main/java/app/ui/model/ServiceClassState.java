package app.ui.model;

import app.fares.FareDetails;

/**
 * The price state of one service class: the price type, the amount and a second amount (a range),
 * the fare details, whether demand is high (the order screen's surge state), and whether the price is still loading.
 */
public final class ServiceClassState extends app.order.model.SurgeInfo {
    public final Object priceType;
    public final Object amount;
    public final Object secondaryAmount;
    public final FareDetails fareDetails;
    public final boolean loading;

    public ServiceClassState(Object priceType, Object amount, Object secondaryAmount, FareDetails fareDetails,
            boolean highDemand, boolean loading) {
        this.priceType = priceType;
        this.amount = amount;
        this.secondaryAmount = secondaryAmount;
        this.fareDetails = fareDetails;
        this.highDemand = highDemand;
        this.loading = loading;
    }
}
