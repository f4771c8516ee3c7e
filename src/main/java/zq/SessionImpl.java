package zq;

import app.context.OrderContext;
import session.MeasurementSession;

/**
 * The view session of the personal-data consent screen: it runs on the screen's own session when
 * that is an order context (else on a fresh one) and keeps the session it was given.
 */
public final class SessionImpl extends MeasurementSession {
    public final Object session;

    public SessionImpl(Object session) {
        super(session instanceof OrderContext ? (OrderContext) session : new OrderContext(), null);
        this.session = session;
    }
}
