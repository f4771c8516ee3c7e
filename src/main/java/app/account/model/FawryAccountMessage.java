/*
 * Ride-based message with an account name; AccountEventConsumer publishes it on the profileUpdated
 * stream.
 */
package app.account.model;

import androidx.fragment.app.n_2;
import network.settings.Ride;

public final class FawryAccountMessage extends n_2 {
    public final String accountName;

    public FawryAccountMessage(Ride ride, String str) {
        super(ride);
        this.accountName = str;
    }
}
