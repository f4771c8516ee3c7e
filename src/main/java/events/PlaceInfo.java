package events;

/**
 * The selected place shown on the main screen: its address and name.
 */
public final class PlaceInfo {
    public final Object address;
    public final String name;

    public PlaceInfo(Object address, String name) {
        this.address = address;
        this.name = name;
    }
}
