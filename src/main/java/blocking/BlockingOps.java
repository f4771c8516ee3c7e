package blocking;

import app.functions.Observer;
import java.util.NoSuchElementException;
import java.util.concurrent.CountDownLatch;
import reactive.ActivityObservable;
import x50.Disposable;

/**
 * Reads a stream's first value on the calling thread, waiting for it. For a stream that replays
 * its current value (a state subject), that is the latest value.
 */
public final class BlockingOps {
    private BlockingOps() {
    }

    /**
     * Waits for the first value and returns it. A stream that fails throws its error (wrapped if
     * checked); one that completes empty throws NoSuchElementException.
     */
    public static Object first(Object stream) {
        ActivityObservable source = (ActivityObservable) stream;
        CountDownLatch done = new CountDownLatch(1);
        Object[] value = new Object[1];
        Throwable[] error = new Throwable[1];
        boolean[] found = new boolean[1];
        Disposable[] upstream = new Disposable[1];
        source.subscribe(new Observer() {
            @Override
            public void onSubscribe(Disposable disposable) {
                upstream[0] = disposable;
            }

            @Override
            public void onNext(Object next) {
                if (!found[0]) {
                    found[0] = true;
                    value[0] = next;
                    if (upstream[0] != null) {
                        upstream[0].dispose();
                    }
                    done.countDown();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if (!found[0]) {
                    error[0] = throwable;
                    done.countDown();
                }
            }

            @Override
            public void onComplete() {
                done.countDown();
            }
        });
        try {
            done.await();
        } catch (InterruptedException e) {
            if (upstream[0] != null) {
                upstream[0].dispose();
            }
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
        if (found[0]) {
            return value[0];
        }
        if (error[0] instanceof RuntimeException) {
            throw (RuntimeException) error[0];
        }
        if (error[0] instanceof Error) {
            throw (Error) error[0];
        }
        if (error[0] != null) {
            throw new RuntimeException(error[0]);
        }
        throw new NoSuchElementException();
    }

    /** The current (first replayed) value of a state stream; same as {@link #first}. */
    public static Object latest(Object stream) {
        return first(stream);
    }

    /** Same as {@link #first}. */
    public static Object valueOf(Object stream) {
        return first(stream);
    }
}
