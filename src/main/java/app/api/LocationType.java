/*
 * Names two location kinds, each carrying a fixed code: PICKUP is 1 and DROPOFF is 2.
 */
package app.api;

public enum LocationType {
    PICKUP(1),
    DROPOFF(2);
    public final int code;

    LocationType(int c) {
        code = c;
    }
}
