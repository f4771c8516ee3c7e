package app.order.status;

/** The trip service as the trip screen sees it: a stream of the driver's updates (each call subscribes anew). */
public interface ServiceWrapper {
    Object driverUpdates();
}
