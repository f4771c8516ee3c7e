package app.ui.model;

import app.ui.model.PriceEstimate;

/** The details of one service class on the order screen: its price estimate (may be null). */
public final class ServiceClassDetails {
    public final PriceEstimate estimate;

    public ServiceClassDetails(PriceEstimate estimate) {
        this.estimate = estimate;
    }
}
