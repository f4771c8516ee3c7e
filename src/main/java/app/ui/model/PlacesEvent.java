/*
 * UiEvent subclass that only forwards kind and value to the superclass.
 */
package app.ui.model;

public final class PlacesEvent extends events.UiEvent {
    public PlacesEvent(Enum kind, Object value) {
        super(kind, value);
    }
}
