package retry;

import android.util.Log;

import java.util.function.Consumer;

/**
 * The undeliverable-error policy the Processor installs (com.bumptech.glide.d_2.f) when the app is set to
 * carry on after failures: such an error is logged instead of reaching the thread's crash handler.
 */
public final class RetryPolicy implements Consumer<Throwable> {
    public final int kind;

    public RetryPolicy(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        Log.w("RetryPolicy", "Undeliverable error, carrying on", error);
    }
}
