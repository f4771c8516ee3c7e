package app.tips;

import app.session.SessionScope;
import reactive.Completable;
import remoteconfig.RemoteSettings;

/**
 * The trip's tip as the trip screen changes it, in the user's session scope. No message of this
 * build's protocol sets an order's tip, so an update fails with that reason (the screen reports it
 * and hides its progress).
 */
public final class TipsRepository {
    public final SessionScope scope;
    public final RemoteSettings remoteConfig;

    public TipsRepository(SessionScope scope, RemoteSettings remoteConfig) {
        this.scope = scope;
        this.remoteConfig = remoteConfig;
    }

    public Completable updateTip(Object orderId, Object linkedOrderId, Double amount) {
        return Completable.error(new UnsupportedOperationException(
                "No request sets the tip of order " + orderId + " in this build"));
    }
}
