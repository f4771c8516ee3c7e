package device;

import java.util.concurrent.Future;

/** Run when a request is cancelled (kind 2: a surface request): cancels the future that serves it. */
public final class CancelCallback implements Runnable {
    public final Future<?> future;
    public final int kind;

    public CancelCallback(Future<?> future, int kind) {
        this.future = future;
        this.kind = kind;
    }

    @Override
    public void run() {
        future.cancel(true);
    }
}
