package app.callbacks;

import java.util.function.Function;

import app.api.Provider;
import payments.PaymentHandler;
import reactive.ActivityObservable;

/**
 * Kind 0: the payment created for an Apple Pay top-up (native or through Stripe, as provider
 * says); the step's stream carries it on to the Apple Pay handler's flow, as PixFunction does
 * for Pix.
 */
public final class ApplePayFunction implements Function<Object, Object> {
    public final PaymentHandler handler;
    public final Provider provider;
    public final int kind;

    public ApplePayFunction(PaymentHandler handler, Provider provider, int kind) {
        this.handler = handler;
        this.provider = provider;
        this.kind = kind;
    }

    @Override
    public Object apply(Object payment) {
        return ActivityObservable.just(payment);
    }
}
