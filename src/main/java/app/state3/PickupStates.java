/*
 * Groups pickup and order state names into three static string sets that callers test by
 * membership. The sets overlap: the four pickup and dropoff geocoding states, with and without
 * _EMPTY, sit in both errorStates and loadingStates, and geocodingStates is a subset of both. A
 * single state can therefore count as both error and loading.
 */
package app.state3;

import java.util.HashSet;

public abstract class PickupStates {

    /**
     * Created at its declaration, which runs before the static block, so the adds below find it
     * non-null.
     */
    public static final HashSet errorStates = new HashSet();
    public static final HashSet loadingStates;
    public static final HashSet geocodingStates;

    static {
        // This set has fifteen entries. For example, STATE_PICKUP_WAYPOINT_GEOCODING is listed
        // here, in loadingStates and in geocodingStates, so all three contains checks return true
        // for it.
        errorStates.add("STATE_PICKUP_WAYPOINT_EMPTY");
        errorStates.add("STATE_PICKUP_WAYPOINT_GEOCODING");
        errorStates.add("STATE_PICKUP_WAYPOINT_GEOCODING_EMPTY");
        errorStates.add("STATE_DROPOFF_WAYPOINTS_GEOCODING");
        errorStates.add("STATE_DROPOFF_WAYPOINTS_GEOCODING_EMPTY");
        errorStates.add("STATE_REGION_INFO_FAILED");
        errorStates.add("STATE_TIME_ZONE_GEOCODING_FAILED");
        errorStates.add("STATE_TIME_ZONE_GEOCODING_FAILED_ZERO_RESULTS");
        errorStates.add("STATE_TIMESTAMPS_FAILED");
        errorStates.add("STATE_CHECK_SELECTED_PICKUP_TIME_BAD");
        errorStates.add("STATE_CHECK_AVAILABLE_TARIFFS_ORDER_DETAILS_NOT_VALID");
        errorStates.add("STATE_CHECK_AVAILABLE_TARIFFS_BAD");
        errorStates.add("STATE_CHECK_AVAILABLE_TARIFFS_BAD_NO_INSTANT");
        errorStates.add("STATE_CHECK_AVAILABLE_TARIFFS_BAD_NO_PREORDER");
        errorStates.add("STATE_UPDATE_ORDER_UPDATE_FAILED");
        loadingStates = new HashSet();
        loadingStates.add("STATE_PICKUP_WAYPOINT_GEOCODING");
        loadingStates.add("STATE_PICKUP_WAYPOINT_GEOCODING_EMPTY");
        loadingStates.add("STATE_DROPOFF_WAYPOINTS_GEOCODING");
        loadingStates.add("STATE_DROPOFF_WAYPOINTS_GEOCODING_EMPTY");
        // Only the loading set has STATE_TIME_ZONE_GEOCODING; errorStates holds its _FAILED
        // variants instead.
        loadingStates.add("STATE_TIME_ZONE_GEOCODING");
        loadingStates.add("STATE_REGION_INFO_REQUESTING");
        loadingStates.add("STATE_TIMESTAMPS_REQUESTING");
        loadingStates.add("STATE_ETA_WITH_DRIVERS_WORKING");
        loadingStates.add("STATE_CREATE_ORDER_CREATING");
        loadingStates.add("STATE_UPDATE_ORDER_UPDATING");
        geocodingStates = new HashSet();
        geocodingStates.add("STATE_PICKUP_WAYPOINT_GEOCODING");
        geocodingStates.add("STATE_DROPOFF_WAYPOINTS_GEOCODING");
    }
}
