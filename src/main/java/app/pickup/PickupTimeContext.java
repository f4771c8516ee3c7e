package app.pickup;

import java.util.List;

/** What a scheduled pickup time is checked against: the order draft and the pickup slots now on offer. */
public final class PickupTimeContext {
    public final Object draft;
    public final List<?> slots;

    public PickupTimeContext(Object draft, List<?> slots) {
        this.draft = draft;
        this.slots = slots;
    }
}
