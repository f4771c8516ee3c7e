package app.promo.scope;

import app.session.SessionScope;

/** The scope the trip-sharing feature lives in: the session scope it reads and follows. */
public final class ShareScope {
    public final SessionScope sessionScope;

    public ShareScope(SessionScope sessionScope) {
        this.sessionScope = sessionScope;
    }
}
