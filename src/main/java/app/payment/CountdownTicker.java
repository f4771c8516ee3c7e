package app.payment;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.function.Consumer;

/**
 * Counts down from durationMillis as soon as it is made: once a second, on the main thread, it hands the
 * milliseconds left to the consumer, ending with 0. The session it runs for is kept with it.
 */
public final class CountdownTicker implements Runnable {
    private static final long TICK_MILLIS = 1000L;

    public final Object session;
    public final Consumer<Object> consumer;
    public final long durationMillis;
    private final long endAt;
    private final Handler handler = new Handler(Looper.getMainLooper());

    @SuppressWarnings("unchecked")
    public CountdownTicker(Object session, Consumer<?> consumer, long durationMillis) {
        this.session = session;
        this.consumer = (Consumer<Object>) consumer;
        this.durationMillis = durationMillis;
        this.endAt = SystemClock.elapsedRealtime() + durationMillis;
        handler.post(this);
    }

    @Override
    public void run() {
        long left = Math.max(0L, endAt - SystemClock.elapsedRealtime());
        consumer.accept(left);
        if (left > 0L) {
            handler.postDelayed(this, Math.min(TICK_MILLIS, left));
        }
    }
}
