package app.prices;

import app.api.BatchRequest;

/** Holds the price API that batches of price keys are requested from. */
public final class PriceApiHolder {
    public final Api api;

    public PriceApiHolder(Api api) {
        this.api = api;
    }

    /** Sends a batch request and gives the stream of its answer. */
    public interface Api {
        Object call(BatchRequest batch);
    }
}
