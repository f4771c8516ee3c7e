package screen;

/** What the saved-place screen shows of a place: its address and the name the passenger gave it. */
public final class PlaceInfo {
    public final Object address;
    public final String customName;

    public PlaceInfo(Object address, String customName) {
        this.address = address;
        this.customName = customName;
    }
}
