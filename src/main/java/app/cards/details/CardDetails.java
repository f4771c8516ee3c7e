package app.cards.details;

/**
 * What a saved card carries besides its number: the tariff it pays for, its billing address and
 * whether it is active.
 */
public final class CardDetails {
    public Object tariff;
    public Object address;
    public boolean active;
}
