package app.tariffs;

/** A waypoint's title, address and details as they were before the address picker opened. */
public final class WaypointSnapshot {
    public final String title;
    public final Object address;
    public final String details;

    public WaypointSnapshot(String title, Object address, String details) {
        this.title = title;
        this.address = address;
        this.details = details;
    }
}
