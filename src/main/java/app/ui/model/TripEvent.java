/*
 * UiEvent subclass with no extra state; it forwards kind and value to the superclass.
 */
package app.ui.model;

public final class TripEvent extends events.UiEvent {
    public TripEvent(Enum kind, Object value) {
        super(kind, value);
    }
}
