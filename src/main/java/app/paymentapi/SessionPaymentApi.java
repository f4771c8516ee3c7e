package app.paymentapi;

import app.messages.HandlerRegistry;

/** The server's payment API over the session: payment requests go through the handler registry's session. */
public final class SessionPaymentApi implements PaymentApi {
    public final HandlerRegistry handlers;

    public SessionPaymentApi(HandlerRegistry handlers) {
        this.handlers = handlers;
    }
}
