package app.order;

import api.FieldVisibility;
import app.api.Availability;
import app.api.RegionInfoResponse;
import forms.FieldConfig;
import app.message.Location2;
import app.message.Point2;
import app.ui.pickup.PickupWaypointState;
import app.util3.GeoUtils;

import java.util.Optional;

/**
 * The order's trip feed value (CreateOrderStream.tripFeed): the pickup's point and the region info
 * looked up for it. NONE stands for a pickup without a location or a region not yet known.
 */
public final class PickupRegion extends app.stops.StopSelection {
    public static final PickupRegion NONE = new PickupRegion(null, null);

    public final Point2 point;
    public final RegionInfoResponse region;

    public PickupRegion(Point2 point, RegionInfoResponse region) {
        super(destinationVisibility(region), point);
        this.point = point;
        this.region = region;
    }

    /**
     * As the waypoint editor reads it (a FieldConfig), the destination field's visibility in the region: REQUIRED
     * when its tariffs need a destination or no region is known yet, HIDDEN when they take none, else none.
     */
    private static FieldVisibility destinationVisibility(RegionInfoResponse region) {
        if (region == null || region.info == null) {
            return FieldVisibility.REQUIRED;
        }
        Availability availability = region.info.availability;
        return availability == Availability.REQUIRED ? FieldVisibility.REQUIRED : availability == Availability.HIDDEN ? FieldVisibility.HIDDEN : null;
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
