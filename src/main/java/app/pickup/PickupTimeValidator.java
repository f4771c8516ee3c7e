package app.pickup;

import java.util.List;

/** Tells whether a scheduled pickup time (epoch milliseconds) still falls inside one of the offered slots. */
public final class PickupTimeValidator {
    public final PickupTimeContext context;

    public PickupTimeValidator(PickupTimeContext context) {
        this.context = context;
    }

    /** No time (pickup now) or no slot list to check against counts as valid. */
    public boolean isValid(Long pickupTime) {
        List<?> slots = context.slots;
        if (pickupTime == null || slots == null || slots.isEmpty()) {
            return true;
        }
        long time = pickupTime;
        for (Object item : slots) {
            if (item instanceof TimeSlot) {
                TimeSlot slot = (TimeSlot) item;
                if (slot.start != null && slot.end != null && time >= slot.start && time <= slot.end) {
                    return true;
                }
            }
        }
        return false;
    }
}
