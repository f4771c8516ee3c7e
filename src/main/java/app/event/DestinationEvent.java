package app.event;

/**
 * Destination event: a kind (an enum constant) and the value that goes with it; the edit-waypoints screen's
 * event (RideFragment), which its presenter, WaypointEditPresenter, reads as EnumObjectEvent26.
 */
public final class DestinationEvent extends EnumObjectEvent26 {
    public DestinationEvent(Enum type, Object data) {
        super(type, data);
    }
}
