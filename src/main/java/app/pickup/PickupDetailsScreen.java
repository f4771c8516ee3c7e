package app.pickup;

/** The pickup details screen: one section for the pickup place and one for the drop-off place. */
public class PickupDetailsScreen {
    public final Section pickup = new Section();
    public final Section dropoff = new Section();

    /** The inputs of one place. */
    public static final class Section {
        public final Input nameInput = new Input();
    }

    /** An input that holds the value entered (a String for a name). */
    public static final class Input {
        public Object value;
    }
}
