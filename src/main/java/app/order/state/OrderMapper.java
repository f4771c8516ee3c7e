/*
 * Converts time intervals into TimeSlots that take their time zone from the given slot. Mode 0
 * maps a whole list by handing each element to a mode-1 copy of itself, and any other mode maps
 * one TimeInterval, copying its start and end.
 */
package app.order.state;

import app.message.TimeInterval;
import app.pickup.TimeSlot;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

public final class OrderMapper implements Function {
    public final int mode;
    public final TimeSlot slot;

    public OrderMapper(TimeSlot timeSlot, int i) {
        this.mode = i;
        this.slot = timeSlot;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        switch (this.mode) {
            case 0:
                return (List) ((List) obj).stream().map(new OrderMapper(this.slot, 1)).collect(Collectors.toList());
            default:
                TimeInterval interval = (TimeInterval) obj;
                return new TimeSlot(interval.start, interval.end, this.slot.timeZone);
        }
    }
}
