package app.api;

import network.settings.Ride;

/** Tells that a payment account entry changed; entry is the entry as it is now. */
public final class AccountUpdate {
    public final Ride entry;

    public AccountUpdate(Ride entry) {
        this.entry = entry;
    }
}
