package app.trip;

import java.util.Objects;

import util.compare.AbstractEquality;

/** A stop row of a trip's route: its number, its address, whether it is the final drop-off, and whether it is the current one. */
public final class StopItem extends AbstractEquality {
    public final int index;
    public final String address;
    public final boolean isDropoff;
    public final boolean highlighted;
    /** The route's point that the row shows (a stops list's row), or null. */
    public Object stop;

    public StopItem(int index, String address, boolean isDropoff, boolean highlighted) {
        this.index = index;
        this.address = address;
        this.isDropoff = isDropoff;
        this.highlighted = highlighted;
    }

    /** The same row: the same point at the same place. */
    @Override
    public boolean isEqual(AbstractEquality other) {
        return other instanceof StopItem && ((StopItem) other).stop == stop && ((StopItem) other).index == index;
    }

    /** Nothing shown changed. */
    @Override
    public boolean isSimilar(AbstractEquality other) {
        StopItem item = (StopItem) other;
        return Objects.equals(item.address, address) && item.isDropoff == isDropoff && item.highlighted == highlighted;
    }
}
