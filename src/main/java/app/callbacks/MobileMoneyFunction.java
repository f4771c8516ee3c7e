package app.callbacks;

import java.util.function.Function;
import payments.PaymentHandler;
import reactive.ActivityObservable;

/**
 * Kind 1: the payment created for a mobile-money top-up (MTN, M-Pesa and the like); the step's
 * stream carries it on to the mobile-money handler's flow.
 */
public final class MobileMoneyFunction implements Function<Object, Object> {
    public final PaymentHandler handler;
    public final int kind;

    public MobileMoneyFunction(PaymentHandler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public Object apply(Object payment) {
        return ActivityObservable.just(payment);
    }
}
