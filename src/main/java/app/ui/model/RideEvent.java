package app.ui.model;

/**
 * UiEvent subtype; kind and value pass unchanged to UiEvent.
 */
public final class RideEvent extends events.UiEvent {
    public RideEvent(Enum kind, Object value) {
        super(kind, value);
    }
}
