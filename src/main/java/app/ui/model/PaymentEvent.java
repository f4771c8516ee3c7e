/*
 * UiEvent subclass with no members of its own; kind and value go straight to the superclass.
 */
package app.ui.model;

public final class PaymentEvent extends events.UiEvent {
    public PaymentEvent(Enum kind, Object value) {
        super(kind, value);
    }
}
