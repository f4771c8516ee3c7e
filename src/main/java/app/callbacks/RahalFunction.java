package app.callbacks;

import java.util.function.Function;

import payments.PaymentHandler;
import reactive.ActivityObservable;

/**
 * Kind 0: the payment created for a Rahal top-up; the step's stream carries it on to the
 * Rahal handler's flow.
 */
public final class RahalFunction implements Function<Object, Object> {
    public final PaymentHandler handler;
    public final int kind;

    public RahalFunction(PaymentHandler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public Object apply(Object payment) {
        return ActivityObservable.just(payment);
    }
}
