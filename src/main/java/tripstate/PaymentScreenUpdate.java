package tripstate;

import stateupdates.StateUpdate;

/** One change of the payment screen: what changes (a PaymentScreenEvent) and its new value. */
public final class PaymentScreenUpdate extends StateUpdate {
    public final Enum key;
    public final Object value;

    public PaymentScreenUpdate(Enum key, Object value) {
        this.key = key;
        this.value = value;
    }
}
