package app.signal;

import java.io.Serializable;

import app.fare2.RideUtils;

import x50.b_2;

/**
 * Wraps a b_2 disposable so it can travel as a notification value.
 */
public final class DisposableNotification implements Serializable {
    public final b_2 disposable;

    public DisposableNotification(b_2 disposable) {
        this.disposable = disposable;
    }

    @Override
    public final String toString() {
        return RideUtils.concat("NotificationLite.Disposable[", String.valueOf(this.disposable), "]");
    }
}
