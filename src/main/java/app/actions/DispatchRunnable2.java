package app.actions;

import java.io.Closeable;
import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * An action run when a request ends, bound to its target; kind 12 closes the UDP transport a DNS
 * query went out on, whatever the query's outcome.
 */
public final class DispatchRunnable2 implements Runnable {
    public final Object target;
    public final int kind;

    public DispatchRunnable2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (target instanceof Closeable) {
            try {
                ((Closeable) target).close();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }
}
