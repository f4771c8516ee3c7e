package suggest;

import app.message.Waypoint;

/**
 * An address offered in the main screen's carousel: the point to go to and where the suggestion
 * came from (a RecentSource for a recent trip, otherwise a saved place).
 */
public final class SuggestedAddress {
    public final Waypoint point;
    public final Object source;

    public SuggestedAddress(Waypoint point, Object source) {
        this.point = point;
        this.source = source;
    }
}
