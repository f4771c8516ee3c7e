/*
 * UiEvent subclass adding nothing; kind and value are passed to the superclass unchanged.
 */
package app.ui.model;

public final class ProfileEvent extends events.UiEvent {
    public ProfileEvent(Enum kind, Object value) {
        super(kind, value);
    }
}
