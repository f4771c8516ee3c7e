package app.core3;

/**
 * One row of a payment's details: its type (amount, date, time or total) and the value shown
 * (a tagged amount, a time in milliseconds or an amount).
 */
public final class DetailEntry {
    public final Object type;
    public final Object payload;

    public DetailEntry(Object type, Object payload) {
        this.type = type;
        this.payload = payload;
    }
}
