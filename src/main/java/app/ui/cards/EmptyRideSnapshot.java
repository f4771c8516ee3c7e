package app.ui.cards;

/** The ride card's state when no ride is going on. */
public final class EmptyRideSnapshot {
    public static final EmptyRideSnapshot INSTANCE = new EmptyRideSnapshot();

    private EmptyRideSnapshot() {
    }
}
