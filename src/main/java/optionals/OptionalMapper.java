package optionals;

import java.util.function.Function;

/** Kind 0: maps the value inside an Optional through the mapping context (a function). */
public final class OptionalMapper implements Function<Object, Object> {
    public final Object context;
    public final int kind;

    public OptionalMapper(Object context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object apply(Object value) {
        if (context instanceof app.pickup.TimeSlot && value instanceof java.util.List) {
            // The asked slot (CallbackDispatcher 21) and the server's timestamps of its start: each one
            // gives the slot moved there, same length and zone; none gives nothing.
            app.pickup.TimeSlot slot = (app.pickup.TimeSlot) context;
            java.util.List<app.pickup.TimeSlot> slots = new java.util.ArrayList<>();
            for (Object timestamp : (java.util.List<?>) value) {
                long start = (Long) timestamp;
                slots.add(new app.pickup.TimeSlot(start, start + (slot.end - slot.start), slot.timeZone));
            }
            return slots.isEmpty() ? null : slots;
        }
        return context instanceof Function ? ((Function<Object, Object>) context).apply(value) : value;
    }
}
