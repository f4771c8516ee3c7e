package app.estimates;

import java.util.function.Function;

import app.browser.FareEstimate;

/**
 * Maps a fare estimate for the wallet state's estimates by id, picked by kind: 19 gives the
 * estimate's id (the key), 20 the estimate itself (the value).
 */
public final class EstimateMapper implements Function<Object, Object> {
    public final int kind;

    public EstimateMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object estimate) {
        switch (kind) {
            case 19:
                return ((FareEstimate) estimate).id;
            default:
                return (FareEstimate) estimate;
        }
    }
}
