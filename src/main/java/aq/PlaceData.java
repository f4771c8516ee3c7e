package aq;

/**
 * A notice shown at the head of the saved-places list: its text and the address it is about.
 */
public final class PlaceData {
    public final String message;
    public final Object address;

    public PlaceData(String message, Object address) {
        this.message = message;
        this.address = address;
    }
}
