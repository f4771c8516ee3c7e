package fw;

import app.api.ApplePayConfig;
import app.order2.PassengerOrder;
import app.state.FacebookState;
import reactive.Observable;
import reactive.Single;

/**
 * Apple Pay payments of an order, and its payment selection. Apple Pay can't take payments on this platform:
 * starting one fails.
 */
public final class ApplePayProcessor {
    // Holds the payment module's config (its target is the ModuleConfig).
    public final FacebookState config;

    /** The card index (GroupCache) whose accepted cards an order paid by card is charged to. */
    public final app.dispatch8.GroupCache cards;

    public ApplePayProcessor(FacebookState config) {
        this(config, null);
    }

    public ApplePayProcessor(FacebookState config, app.dispatch8.GroupCache cards) {
        this.config = config;
        this.cards = cards;
    }

    /** The payment methods the order may be paid by (the trip total offers the ones other than cash). */
    public Single pollPaymentState(PassengerOrder order) {
        return Single.just(app.payment.PaymentOptionsMapper.fromOrder(order));
    }

    /**
     * The order's payment selection (app.browser.RouteEntry): its payment type (cash when it names none) and, for a card,
     * the card it is charged to. The order's messages name no card, so that is the user's default accepted card (else the
     * first accepted one; none when the user has no accepted card).
     */
    public Single watchPaymentState(PassengerOrder order) {
        app.api.AccountType type = order.paymentMethod() != null ? order.paymentMethod() : app.api.AccountType.CASH;
        payment.card.CardInfo card = null;
        if (type == app.api.AccountType.CREDIT_CARD && cards != null) {
            for (Object accepted : cards.secondaryCards.values()) {
                boolean isDefault = ((network.settings.Ride) ((payment.card.CardInfo) accepted).a).isDefault;
                card = card == null || isDefault ? (payment.card.CardInfo) accepted : card;
            }
        }
        return Single.just(new app.browser.RouteEntry(type, card));
    }

    public Observable startApplePay(PassengerOrder order, ApplePayConfig config) {
        return Observable.error(new UnsupportedOperationException("Apple Pay is not available"));
    }
}
