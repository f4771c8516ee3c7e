/*
 * Counts down on the main thread from the moment it is built. Each run works out the time left
 * from the fixed start, hands it to the consumer and posts itself again.
 */
package app.timer;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.function.Consumer;

/**
 * A countdown on the main thread: it starts when made and gives the consumer the milliseconds
 * left, at once and then every second, ending with 0. Setting active to false stops it.
 */
public final class RefreshTask implements Runnable {
    private static final long TICK_MILLIS = 1000L;

    public final Object session;
    public final Object consumer;
    public final long durationMillis;
    /**
     * volatile, so a write from another thread is seen by the next run on the main thread.
     */
    public volatile boolean active = true;
    private final long startedAt;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public RefreshTask(Object session, Object consumer, long durationMillis) {
        this.session = session;
        this.consumer = consumer;
        this.durationMillis = durationMillis;
        this.startedAt = SystemClock.elapsedRealtime();
        handler.post(this);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        if (!active) {
            return;
        }
        // The time left is measured from the start rather than counted in ticks, so late ticks do
        // not drift, and it is clamped at 0: a 3000 ms countdown run at 1200 ms elapsed gives
        // 1800.
        long left = Math.max(0L, durationMillis - (SystemClock.elapsedRealtime() - startedAt));
        try {
            // A consumer of neither type is skipped, but the countdown still goes on.
            if (consumer instanceof Consumer) {
                ((Consumer<Object>) consumer).accept(left);
            } else if (consumer instanceof io.reactivex.rxjava3.functions.Consumer) {
                ((io.reactivex.rxjava3.functions.Consumer<Object>) consumer).accept(left);
            }
        } catch (RuntimeException | Error e) {
            // Unchecked exceptions propagate as they are, and checked ones from the RxJava
            // consumer are wrapped; either way no next tick is posted.
            throw e;
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
        if (left > 0 && active) {
            // The last wait shrinks to what is left, so 0 comes on time: with 1800 left it waits
            // 1000, then 800.
            handler.postDelayed(this, Math.min(TICK_MILLIS, left));
        } else {
            active = false;
        }
    }
}
