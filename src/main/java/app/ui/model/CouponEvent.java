/*
 * UiEvent subclass adding no members; kind and value are handed to the superclass unchanged.
 */
package app.ui.model;

public final class CouponEvent extends events.UiEvent {
    public CouponEvent(Enum kind, Object value) {
        super(kind, value);
    }
}
