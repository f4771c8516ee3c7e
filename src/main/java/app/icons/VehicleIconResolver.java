/*
 * Maps a driver's vehicle category to the drawable resource id of its map pin. resolve accepts any
 * object, and anything that is not a DataType, null included, gets the economy-car pin. Any
 * DataType without its own case below gets that pin too.
 */
package app.icons;

import com.itsmyride.passenger.R;

import vehicle.DataType;

/** The map pin of a driver's vehicle category; an unknown or missing category gets the economy-car pin. */
public final class VehicleIconResolver {
    /**
     * Private, because callers only use the static resolve.
     */
    private VehicleIconResolver() {
    }

    public static int resolve(Object type) {
        // The instanceof test is false for null, so the switch never unboxes a null enum and
        // cannot throw NullPointerException.
        if (!(type instanceof DataType)) {
            return R.drawable.ic_pin_economy_cars;
        }
        switch ((DataType) type) {
            case BUSINESS_CAR:
                return R.drawable.ic_pin_business_cars;
            case VAN:
                return R.drawable.ic_pin_vans;
            case TRUCK:
                return R.drawable.ic_pin_trucks;
            case MOTORCYCLE:
                return R.drawable.ic_pin_motorcycles;
            case DELIVERY:
                return R.drawable.ic_pin_delivery;
            case BOAT:
                return R.drawable.ic_pin_boats;
            case HELICOPTER:
                return R.drawable.ic_pin_helicopters;
            case PLANE:
                return R.drawable.ic_pin_planes;
            case EXPERTS:
                return R.drawable.ic_pin_experts;
            case RICKSHAW:
                return R.drawable.ic_pin_rickshaw;
            // TAXI is the one case whose drawable name differs from the category's name.
            case TAXI:
                return R.drawable.ic_pin_yellow;
            default:
                return R.drawable.ic_pin_economy_cars;
        }
    }
}
