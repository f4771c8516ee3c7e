package app.callbacks;

import java.util.function.Function;
import payments.PaymentHandler;
import reactive.ActivityObservable;

/**
 * Kind 1: the payment created for a Fawry top-up; the step's stream carries it on to the Fawry
 * handler's flow.
 */
public final class FawryFunction implements Function<Object, Object> {
    public final PaymentHandler handler;
    public final int kind;

    public FawryFunction(PaymentHandler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public Object apply(Object payment) {
        return ActivityObservable.just(payment);
    }
}
