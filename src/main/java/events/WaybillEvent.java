package events;

/** A waybill step from the screen: whether the passenger confirmed it, and the place it is for. */
public final class WaybillEvent {
    public final boolean confirmed;
    public final Object place;

    public WaybillEvent(boolean confirmed, Object place) {
        this.confirmed = confirmed;
        this.place = place;
    }
}
