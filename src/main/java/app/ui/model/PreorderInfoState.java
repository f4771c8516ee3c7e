package app.ui.model;

import app.message.Waypoint;

/**
 * What the preorder info panel shows: the pickup point, the passenger text, the pickup time and
 * whether the pickup address is left out (set when the passenger is the user).
 */
public final class PreorderInfoState {
    public final Waypoint origin;
    public final String passenger;
    public final Object time;
    public final boolean addressHidden;
    /** The drop-off point, or null when the order has none. */
    public Waypoint destination;

    public PreorderInfoState(Waypoint origin, String passenger, Object time, boolean addressHidden) {
        this.origin = origin;
        this.passenger = passenger;
        this.time = time;
        this.addressHidden = addressHidden;
    }
}
