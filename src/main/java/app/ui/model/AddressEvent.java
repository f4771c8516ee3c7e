/*
 * UiEvent subclass that adds nothing; it passes kind and value straight to the superclass.
 */
package app.ui.model;

public final class AddressEvent extends events.UiEvent {
    public AddressEvent(Enum kind, Object value) {
        super(kind, value);
    }
}
