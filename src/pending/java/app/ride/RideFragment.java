package app.ride;

import androidx.fragment.app.n_2;

import app.cards.details.CardDetails;

import network.settings.Ride;

public final class RideFragment extends n_2 {
    public final CardDetails cardDetails;
    public final String message;
    public final String subtitle;
    public final String title;
    public final String actionLabel;

    /**
     * Parameters arrive as title, card details, subtitle, message, action label, which differs
     * from the field order.
     */
    public RideFragment(Ride ride, String str, CardDetails cardDetails, String str2, String str3, String str4) {
        super(ride);
        this.title = str;
        this.cardDetails = cardDetails;
        this.subtitle = str2;
        this.message = str3;
        this.actionLabel = str4;
    }
}
