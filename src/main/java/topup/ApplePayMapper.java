package topup;

import java.util.function.Function;

import app.api.Provider;

/**
 * Maps what the Apple Pay top-up method request gives for the top-up screen, with the Apple Pay
 * payment handler and the provider (native or through Stripe) it was asked for (kind 1); the
 * answer goes on as it came, as PixMapper does for Pix.
 */
public final class ApplePayMapper implements Function<Object, Object> {
    public final Object handler;
    public final Provider provider;
    public final int kind;

    public ApplePayMapper(Object handler, Provider provider, int kind) {
        this.handler = handler;
        this.provider = provider;
        this.kind = kind;
    }

    @Override
    public Object apply(Object answer) {
        return answer;
    }
}
