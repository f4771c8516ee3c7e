package app.trip;

/** A stop row of a trip's route: its number, its address, whether it is the final drop-off, and whether it is the current one. */
public final class StopItem {
    public final int index;
    public final String address;
    public final boolean isDropoff;
    public final boolean highlighted;

    public StopItem(int index, String address, boolean isDropoff, boolean highlighted) {
        this.index = index;
        this.address = address;
        this.isDropoff = isDropoff;
        this.highlighted = highlighted;
    }
}
