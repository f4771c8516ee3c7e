/*
 * UiEvent subclass with no members of its own; the constructor only forwards kind and value.
 */
package app.ui.model;

public final class ServiceEvent extends events.UiEvent {
    public ServiceEvent(Enum kind, Object value) {
        super(kind, value);
    }
}
