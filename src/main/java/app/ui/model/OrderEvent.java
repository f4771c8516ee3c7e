/*
 * UiEvent subclass that adds nothing beyond forwarding kind and value to the superclass.
 */
package app.ui.model;

public final class OrderEvent extends events.UiEvent {
    public OrderEvent(Enum kind, Object value) {
        super(kind, value);
    }
}
