package app.stops;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;

/**
 * Makes the items of the stops list: each stop gets the next number from the shared counter
 * (from 0), and knows the list's total so the last stop can be told apart.
 */
public final class StopItemMapper implements Function<Object, Object> {
    public final Object owner;
    public final AtomicInteger counter;
    public final int total;

    public StopItemMapper(Object owner, AtomicInteger counter, int total) {
        this.owner = owner;
        this.counter = counter;
        this.total = total;
    }

    @Override
    public Object apply(Object stop) {
        return new StopItem(stop, counter.getAndIncrement(), total);
    }

    /** One stop of the list with its position. */
    public static final class StopItem {
        public final Object stop;
        public final int index;
        public final int total;

        public StopItem(Object stop, int index, int total) {
            this.stop = stop;
            this.index = index;
            this.total = total;
        }

        public boolean isLast() {
            return index == total - 1;
        }
    }
}
