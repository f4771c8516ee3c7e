package app.pickup;

import app.api.RegionInfoResponse;
import app.message.Point2;

/** A lookup of the pickup stop points near a point: the region's service info and the point itself. */
public final class PickupQuery {
    public final RegionInfoResponse regionInfo;
    public final Point2 point;

    public PickupQuery(RegionInfoResponse regionInfo, Point2 point) {
        this.regionInfo = regionInfo;
        this.point = point;
    }
}
