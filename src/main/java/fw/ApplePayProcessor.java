package fw;

import app.api.ApplePayConfig;
import app.order2.PassengerOrder;
import app.state.FacebookState;
import reactive.Observable;
import reactive.Single;

/**
 * Apple Pay payments of an order. Apple Pay can't take payments on this platform: starting one fails, and
 * the order's payment state is the one it already holds.
 */
public final class ApplePayProcessor {
    // Holds the payment module's config (its target is the ModuleConfig).
    public final FacebookState config;

    public ApplePayProcessor(FacebookState config) {
        this.config = config;
    }

    public Single pollPaymentState(PassengerOrder order) {
        return Single.just(order);
    }

    public Single watchPaymentState(PassengerOrder order) {
        return Single.just(order);
    }

    public Observable startApplePay(PassengerOrder order, ApplePayConfig config) {
        return Observable.error(new UnsupportedOperationException("Apple Pay is not available"));
    }
}
