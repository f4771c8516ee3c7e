/*
 * UiEvent subclass that adds nothing; it hands kind and value straight to the superclass.
 */
package app.ui.model;

public final class TariffEvent extends events.UiEvent {
    public TariffEvent(Enum kind, Object value) {
        super(kind, value);
    }
}
