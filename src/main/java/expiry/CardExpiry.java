/*
 * Holds an expiry month and year, compares by both values, and prints them as MM/YY.
 */
package expiry;

import java.util.Objects;

/** A card's expiry month (1 to 12) and four-digit year. */
public final class CardExpiry {
    public final Integer month;
    public final Integer year;

    public CardExpiry(int month, int year) {
        this.month = month;
        this.year = year;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof CardExpiry)) {
            return false;
        }
        CardExpiry expiry = (CardExpiry) other;
        return Objects.equals(month, expiry.month) && Objects.equals(year, expiry.year);
    }

    @Override
    public int hashCode() {
        return Objects.hash(month, year);
    }

    @Override
    public String toString() {
        // Month 3, year 2027 gives "03/27"; the year is cut to its last two digits.
        return String.format(java.util.Locale.ROOT, "%02d/%02d", month, year % 100);
    }
}
