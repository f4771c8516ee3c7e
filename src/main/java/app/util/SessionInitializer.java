package app.util;

import java.util.function.Function;

import app.callbacks.PaymentFlowCoordinator;
import app.callbacks.SessionResultHandler;
import app.message.Address2;
import app.message.Money;
import app.message.SessionResult;
import app.threeds.SecureSession;
import payment.card.CardInfo;

/**
 * The last step of a card payment (PaymentMethodSupplier): the payment's secure session, the
 * order's address under the card's token, is started and completed with the server's answer in
 * the coordinator's SecureSessionManager (SessionResultHandler 0); the answer is handed on.
 */
public final class SessionInitializer implements Function<Object, Object> {
    public final PaymentFlowCoordinator gateway;
    public final Address2 request;
    public final CardInfo source;
    public final Money options;
    public final String token;

    public SessionInitializer(PaymentFlowCoordinator gateway, Address2 request, CardInfo source, Money options, String token) {
        this.gateway = gateway;
        this.request = request;
        this.source = source;
        this.options = options;
        this.token = token;
    }

    @Override
    public Object apply(Object response) {
        SecureSession session = new SecureSession(request, token);
        new SessionResultHandler(gateway, session, 0).accept(new SessionResult(response));
        return response;
    }
}
