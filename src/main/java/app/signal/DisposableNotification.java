package app.signal;

import java.io.Serializable;

import app.fare2.RideUtils;

import x50.Disposable;

/**
 * Wraps a Disposable disposable so it can travel as a notification value.
 */
public final class DisposableNotification implements Serializable {
    public final Disposable disposable;

    public DisposableNotification(Disposable disposable) {
        this.disposable = disposable;
    }

    @Override
    public final String toString() {
        return RideUtils.concat("NotificationLite.Disposable[", String.valueOf(this.disposable), "]");
    }
}
