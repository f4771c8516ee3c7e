package accounts;

import analytics.session.SessionBridge;

/** Account operations of the profile-merge screen, made through the session bridge to the profile API. */
public final class AccountRepository {
    public final SessionBridge bridge;

    public AccountRepository(SessionBridge bridge) {
        this.bridge = bridge;
    }
}
