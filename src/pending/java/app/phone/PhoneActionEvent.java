package app.phone;

import arch.TypedAction;

/**
 * Typed action whose type may be any enum, carrying an untyped value.
 */
public final class PhoneActionEvent extends TypedAction {
    public PhoneActionEvent(Enum type, Object value) {
        super(type, value);
    }
}
