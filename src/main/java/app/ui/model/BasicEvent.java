/*
 * UiEvent subclass with no members of its own; kind and value go straight to the superclass.
 */
package app.ui.model;

public final class BasicEvent extends events.UiEvent {
    public BasicEvent(Enum kind, Object value) {
        super(kind, value);
    }
}
