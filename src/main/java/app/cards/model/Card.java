package app.cards.model;

import java.util.Calendar;

/**
 * A saved payment card: its id, its masked number, the month and year it expires, and its
 * details (a CardDetails: tariff, address, active).
 */
public class Card {
    public final String id;
    public final String maskedNumber;
    public final int expMonth;
    public final int expYear;
    public Object details;
    /** The ride option that goes with this card (a Ride, whose money is the amount); null when none. */
    public Object ride;

    public Card(String id, String maskedNumber, int expMonth, int expYear, Object details) {
        this.id = id;
        this.maskedNumber = maskedNumber;
        this.expMonth = expMonth;
        this.expYear = expYear;
        this.details = details;
    }

    /** True once the expiry month is over. */
    public boolean isExpired() {
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        int month = now.get(Calendar.MONTH) + 1;
        return expYear < year || (expYear == year && expMonth < month);
    }
}
