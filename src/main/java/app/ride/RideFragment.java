package app.ride;

import androidx.fragment.app.n_2;

// The account's key type (CPF or CNPJ), which the first commit named app.message.CardDetails.
import app.api.DocumentType;

import network.settings.Ride;

public final class RideFragment extends n_2 {
    public final DocumentType cardDetails;
    public final String message;
    public final String subtitle;
    public final String title;
    public final String actionLabel;
    /** A Pix account's contact: its phone, the action label (AccountEditCallback reads it as the international phone). */
    public final String contact;

    /**
     * Parameters arrive as title, card details, subtitle, message, action label, which differs
     * from the field order.
     */
    public RideFragment(Ride ride, String str, DocumentType cardDetails, String str2, String str3, String str4) {
        super(ride);
        this.title = str;
        this.cardDetails = cardDetails;
        this.subtitle = str2;
        this.message = str3;
        this.actionLabel = str4;
        this.contact = str4;
    }
}
