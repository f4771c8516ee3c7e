package app.order.status;

import app.order2.DriverInfo;
import app.order2.PassengerOrder;
import reactive.ActivityObservable;

/**
 * A service as the trip screen holds it, with its kind: the tips repository (18), or the stream
 * of the trip's order updates, from which the driver's and the vehicle's updates are read (each
 * call subscribes anew; an update without a driver or a car gives none).
 */
public class ServiceWrapper {
    public final Object service;
    public final int kind;

    public ServiceWrapper(Object service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    public ActivityObservable driverUpdates() {
        return ((ActivityObservable) service)
                .filter(order -> ((PassengerOrder) order).getDriverInfo() != null)
                .map(order -> ((PassengerOrder) order).getDriverInfo());
    }

    /** A stream of the driver's vehicle updates (each call subscribes anew). */
    public ActivityObservable vehicleUpdates() {
        return driverUpdates()
                .filter(driver -> ((DriverInfo) driver).driver.vehicle != null)
                .map(driver -> ((DriverInfo) driver).driver.vehicle);
    }
}
