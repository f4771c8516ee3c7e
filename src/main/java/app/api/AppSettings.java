package app.api;

/**
 * The app settings the server sends with the stored settings values: how many waypoints an order may
 * have (0 or less means the default of pickup and destination only).
 */
public class AppSettings {
    public int maxWaypoints;
}
