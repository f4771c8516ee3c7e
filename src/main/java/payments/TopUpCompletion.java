package payments;

import java.util.function.Function;

/**
 * The last step of a wallet top-up through a provider's gateway (kind 0 Rahal, 2 GoPay, 3 Orange
 * Money, 4 Zain Cash, 6 Dana): the confirmed top-up goes on to the result handler as it is, with
 * the service, method and amount it was made for kept here.
 */
public final class TopUpCompletion implements Function<Object, Object> {
    public final Object service;
    public final Object method;
    public final Object amount;
    public final int kind;

    public TopUpCompletion(Object service, Object method, Object amount, int kind) {
        this.service = service;
        this.method = method;
        this.amount = amount;
        this.kind = kind;
    }

    @Override
    public Object apply(Object confirmed) {
        return confirmed;
    }
}
