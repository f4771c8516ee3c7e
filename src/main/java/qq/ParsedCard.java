package qq;

import java.util.Objects;
import expiry.CardExpiry;

/** A card expiry field as typed ("MM/YY") and the date read from it, or null when it cannot be read. */
public final class ParsedCard {
    public final String text;
    public final CardExpiry expiry;

    public ParsedCard(String text, CardExpiry expiry) {
        this.text = text;
        this.expiry = expiry;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ParsedCard)) return false;
        ParsedCard other = (ParsedCard) o;
        return Objects.equals(text, other.text) && Objects.equals(expiry, other.expiry);
    }

    @Override
    public int hashCode() {
        return Objects.hash(text, expiry);
    }
}
