package app.pickup;

import java.util.Objects;

/**
 * A pickup time window, from start to end (epoch milliseconds), in the named time zone; a part not
 * known is null.
 */
public final class TimeSlot {
    public final Long start;
    public final Long end;
    public final String timeZone;

    public TimeSlot(Long start, Long end, String timeZone) {
        this.start = start;
        this.end = end;
        this.timeZone = timeZone;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TimeSlot)) {
            return false;
        }
        TimeSlot slot = (TimeSlot) other;
        return Objects.equals(start, slot.start) && Objects.equals(end, slot.end) && Objects.equals(timeZone, slot.timeZone);
    }

    @Override
    public int hashCode() {
        return Objects.hash(start, end, timeZone);
    }

    @Override
    public String toString() {
        return "TimeSlot(start=" + start + ", end=" + end + ", timeZone=" + timeZone + ")";
    }
}
