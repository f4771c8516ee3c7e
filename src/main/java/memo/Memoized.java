package memo;

import app.reactive.ops.Values;
import java.util.function.Supplier;

/**
 * A value made by the provider (a Supplier or Callable) on the first get and kept from then on;
 * thread-safe.
 */
public final class Memoized implements Supplier<Object> {
    private Object provider;
    private volatile boolean done;
    private Object value;

    public Memoized(Object provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        if (!done) {
            synchronized (this) {
                if (!done) {
                    value = Values.get(provider);
                    provider = null;
                    done = true;
                }
            }
        }
        return value;
    }
}
