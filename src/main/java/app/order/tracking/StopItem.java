/*
 * Holds one row of the tracking stop list: a stop type, the two parts of a formatted address, and
 * an arrival time with -1 for unknown. isSameStop pairs rows across list updates, and
 * hasSameContent decides whether a paired row changed.
 */
package app.order.tracking;

import java.util.Objects;

import app.util3.Label;

import util.compare.Item;

public final class StopItem implements Item
{
    public final StopType stopType;
    public final String addressLine, addressNote;
    public final long arrivalTime;

    public StopItem(Label label, StopType stopType, long arrivalTime)
    {
        this.stopType = stopType;
        this.addressLine = label != null ? label.first : null;
        this.addressNote = label != null ? label.last : null;
        this.arrivalTime = arrivalTime;
    }

    @Override
    public final boolean isSameStop(Item item)
    {
        // Only PICKUP and FINAL_DROPOFF rows match by type alone; two MIDDLE_DROPOFF rows never
        // count as the same stop, even with equal addresses.
        return stopType == item.getStopType() && (
                   stopType == StopType.PICKUP
                || stopType == StopType.FINAL_DROPOFF);
    }

    @Override
    public final Object getStopType()
    {
        return stopType;
    }

    @Override
    public final boolean hasSameContent(Item item)
    {
        // The address and the arrivalTime decide equal content. A changed arrivalTime alone counts
        // as a content change.
        StopItem other = (StopItem) item;
        return Objects.equals(addressLine, other.addressLine)
            && Objects.equals(addressNote, other.addressNote)
            && arrivalTime == other.arrivalTime;
    }
}
