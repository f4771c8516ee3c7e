package suggest;

import geo.RoutePoint;

/**
 * An address offered in the main screen's carousel: the point to go to and where the suggestion
 * came from (a RecentSource for a recent trip, otherwise a saved place).
 */
public final class SuggestedAddress {
    public final RoutePoint point;
    public final Object source;

    public SuggestedAddress(RoutePoint point, Object source) {
        this.point = point;
        this.source = source;
    }
}
