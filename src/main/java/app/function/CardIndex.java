package app.function;

import java.util.HashMap;

/**
 * The in-memory index of the user's cards: cards not yet accepted (primary) and accepted ones
 * (secondary) by address, and the card groups by group key.
 */
public final class CardIndex {
    public final HashMap primary = new HashMap();
    public final HashMap secondary = new HashMap();
    public final HashMap groups = new HashMap();
    /** Each card as it is put among the not yet accepted ones, and among the accepted ones. */
    public final subjects.Subject primaryUpdates = subjects.Subject.create();
    public final subjects.Subject secondaryUpdates = subjects.Subject.create();
}
