package backoff;

import java.util.function.Consumer;

/**
 * The undeliverable-error policy the Processor installs (com.bumptech.glide.d_2.f) when the app is
 * not set to carry on after failures: such an error goes to the thread's crash handler.
 */
public final class BackoffPolicy implements Consumer<Throwable> {
    public final int kind;

    public BackoffPolicy(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = thread.getUncaughtExceptionHandler();
        if (handler != null) {
            handler.uncaughtException(thread, error);
        } else {
            error.printStackTrace();
        }
    }
}
