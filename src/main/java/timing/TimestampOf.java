package timing;

import java.util.Date;
import java.util.function.ToLongFunction;

/** The timestamp of a value, to order values by time: a number is its own time, a date its millis. */
public final class TimestampOf implements ToLongFunction<Object> {
    public final int kind;

    public TimestampOf(int kind) {
        this.kind = kind;
    }

    @Override
    public long applyAsLong(Object value) {
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        if (value instanceof Date) {
            return ((Date) value).getTime();
        }
        return 0L;
    }
}
