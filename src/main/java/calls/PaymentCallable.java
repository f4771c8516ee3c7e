package calls;

import java.util.concurrent.Callable;

/**
 * The first step of a checkout payment (kind 0), called when the Single is subscribed: it hands the
 * payment API client on to the next step, which makes the payment with it.
 */
public final class PaymentCallable implements Callable<Object> {
    public final Object apiClient;
    public final int kind;

    public PaymentCallable(Object apiClient, int kind) {
        this.apiClient = apiClient;
        this.kind = kind;
    }

    @Override
    public Object call() {
        return apiClient;
    }
}
