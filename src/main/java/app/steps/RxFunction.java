package app.steps;

/**
 * Result steps of a payment gateway flow, by kind. Kind 16: the outcome of the card entry step
 * is itself the step to wait for (a Completable or Single, or nothing to wait for), so it goes on
 * as it is.
 */
public final class RxFunction implements z50.i_2 {
    public final Object gateway;
    public final int kind;

    public RxFunction(Object gateway, int kind) {
        this.gateway = gateway;
        this.kind = kind;
    }

    @Override
    public Object apply_2(Object outcome) {
        return outcome;
    }
}
