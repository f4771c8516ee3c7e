package app.api;
import app.api.ConflictingProfile;

/**
 * ConflictingProfile sent with an order; flags holds the order's option flags as the server gave them.
 * EMPTY stands for an order without settings.
 */
public final class OrderSettings {
    public static final OrderSettings EMPTY = new OrderSettings();

    public Object flags;
    /** The order form's settings; null when the server sent none. */
    public Details details;

    /** The settings of the order form's parts. */
    public static final class Details {
        public Waypoints waypoints;
    }

    /** The waypoints part: how many stops an order may have and how the field is shown. */
    public static final class Waypoints {
        public int maxCount;
        public api.FieldVisibility visibility;
    }
}
