package app.driver;

/** Tells whether the user is also a driver, as a stream of status updates for the menu. */
public interface DriverStatusSource {
    w50.l observeStatus();
}
