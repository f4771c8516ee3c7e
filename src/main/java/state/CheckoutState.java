package state;

/**
 * The checkout's state streams: the selection's changes, the checkout updates and the
 * availability source they are combined with.
 */
public final class CheckoutState {
    public final Selection selection;
    public final Object updates;
    public final Availability availability;

    public CheckoutState(Selection selection, Object updates, Availability availability) {
        this.selection = selection;
        this.updates = updates;
        this.availability = availability;
    }

    /** The checkout's selection: changes streams every new selection. */
    public static final class Selection {
        public final Object changes;

        public Selection(Object changes) {
            this.changes = changes;
        }
    }

    /** Whether checkout is available: source streams the availability. */
    public static final class Availability {
        public final Object source;

        public Availability(Object source) {
            this.source = source;
        }
    }
}
