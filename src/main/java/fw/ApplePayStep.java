package fw;

import java.util.function.Function;

import reactive.Completable;
import reactive.Observable;

/**
 * Steps of an Apple Pay payment, by kind: 1 (Stripe) and 3 (native) turn the started payment sheet's
 * result into the stream of its token; 2 (Stripe) and 4 (native) pay the amount with a token. Apple
 * Pay can't take payments on this platform, so paying fails.
 */
public final class ApplePayStep implements Function<Object, Object> {
    public final ApplePayProcessor processor;
    public final Object amount;
    public final Object config;
    public final Object tripState;
    public final int kind;

    public ApplePayStep(ApplePayProcessor processor, int kind) {
        this(processor, null, null, null, kind);
    }

    public ApplePayStep(ApplePayProcessor processor, Object amount, Object config, Object tripState, int kind) {
        this.processor = processor;
        this.amount = amount;
        this.config = config;
        this.tripState = tripState;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 1:
            case 3:
                // The sheet's result is the token: hand it on as a one-value stream.
                return Observable.just(value);
            default:
                return Completable.error(new UnsupportedOperationException("Apple Pay is not available"));
        }
    }
}
