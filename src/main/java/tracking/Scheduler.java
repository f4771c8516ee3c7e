package tracking;

/** Sends location updates one at a time: holds the update still waiting to go out. */
public final class Scheduler {
    /** The waiting update, or null. */
    public Pending pending;

    /** An update waiting to be sent; value is its location. */
    public static final class Pending {
        public final Object value;

        public Pending(Object value) {
            this.value = value;
        }
    }
}
