package app.tips;

import app.message.Address2;
import app.session.SessionScope;
import reactive.Completable;
import remoteconfig.RemoteSettings;

/**
 * The trip's tip as the trip screen changes it, in the user's session scope: the order's change
 * (UpdateOrderPassengerRequest 305, built by the session's order requests) with the order's id, as
 * its coupon the id the trip screen also looks the applied coupon up by (its linkedOrderId) and the tip
 * in percent; it completes once the server answers that the order was updated.
 */
public final class TipsRepository {
    public final SessionScope scope;
    public final RemoteSettings remoteConfig;

    public TipsRepository(SessionScope scope, RemoteSettings remoteConfig) {
        this.scope = scope;
        this.remoteConfig = remoteConfig;
    }

    public Completable updateTip(Object orderId, Object couponId, Double amount) {
        return scope.orders.buildRetryObservable((Address2) orderId, (Address2) couponId, amount);
    }
}
