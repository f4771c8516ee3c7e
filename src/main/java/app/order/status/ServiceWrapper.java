package app.order.status;

/** The trip service as the trip screen sees it: the streams of the driver's and the vehicle's updates (each call subscribes anew). */
public interface ServiceWrapper {
    Object driverUpdates();

    /** A stream of the driver's vehicle updates (each call subscribes anew). */
    Object vehicleUpdates();
}
