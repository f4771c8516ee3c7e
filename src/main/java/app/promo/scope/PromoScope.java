package app.promo.scope;

import app.session.SessionScope;

/** The scope the promo feature of a trip lives in: the session scope whose updates it follows. */
public final class PromoScope {
    public final SessionScope sessionScope;

    public PromoScope(SessionScope sessionScope) {
        this.sessionScope = sessionScope;
    }
}
