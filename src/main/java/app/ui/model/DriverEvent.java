/*
 * UiEvent subclass with no extra state; the constructor only forwards kind and value.
 */
package app.ui.model;

public final class DriverEvent extends events.UiEvent {
    public DriverEvent(Enum kind, Object value) {
        super(kind, value);
    }
}
