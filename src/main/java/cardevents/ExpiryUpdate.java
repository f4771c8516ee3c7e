package cardevents;

import expiry.CardExpiry;

/** The expiry field changed: the text as typed and the expiry read from it (or null). */
public final class ExpiryUpdate {
    public final String text;
    public final CardExpiry expiry;

    public ExpiryUpdate(String text, CardExpiry expiry) {
        this.text = text;
        this.expiry = expiry;
    }
}
