package app.values;

import java.util.function.Consumer;
import java.util.stream.Stream;

import reactive.ActivityObservable;
import x50.Disposable;

/** Helpers for reading streams outside a subscription. */
public final class StreamUtils {
    private StreamUtils() {
    }

    /**
     * The value the stream emits at once on subscription (a state stream's current value), or null
     * when it emits nothing synchronously. The subscription is dropped right after.
     */
    public static Object firstOrNull(ActivityObservable stream) {
        final Object[] first = new Object[1];
        final boolean[] received = new boolean[1];
        Disposable subscription = stream.subscribe((Consumer) value -> {
            if (!received[0]) {
                received[0] = true;
                first[0] = value;
            }
        });
        subscription.dispose();
        return first[0];
    }

    /** A stream of the one value, or an empty stream when it is null. */
    public static <T> Stream<T> toStream(T value) {
        return value == null ? Stream.empty() : Stream.of(value);
    }
}
