package app.order;

import app.api.RegionInfoResponse;
import app.message.Location2;
import app.message.Point2;
import app.ui.pickup.PickupWaypointState;
import app.util3.GeoUtils;

import java.util.Optional;

/**
 * The order's trip feed value (CreateOrderStream.tripFeed): the pickup's point and the region info
 * looked up for it. NONE stands for a pickup without a location or a region not yet known.
 */
public final class PickupRegion {
    public static final PickupRegion NONE = new PickupRegion(null, null);

    public final Point2 point;
    public final RegionInfoResponse region;

    public PickupRegion(Point2 point, RegionInfoResponse region) {
        this.point = point;
        this.region = region;
    }

    /** Combines the selected pickup state with the latest region lookup value (an Optional). */
    public static Object of(Object pickup, Object regionValue) {
        Object region = regionValue instanceof Optional ? ((Optional) regionValue).orElse(null) : regionValue;
        PickupWaypointState state = (PickupWaypointState) pickup;
        Location2 location = state != null && state.address != null ? state.address.location : null;
        if (location == null || !(region instanceof RegionInfoResponse)) {
            return NONE;
        }
        return new PickupRegion(GeoUtils.toLatLng(location), (RegionInfoResponse) region);
    }
}
