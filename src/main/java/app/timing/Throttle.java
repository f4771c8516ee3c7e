package app.timing;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs at most one pending action on the main thread after a delay; a newer action replaces the
 * pending one, and cancel drops it.
 */
public final class Throttle {
    public final int kind;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable pending;

    public Throttle(int kind) {
        this.kind = kind;
    }

    public void post(Runnable action, long delayMillis) {
        cancel();
        pending = action;
        handler.postDelayed(action, delayMillis);
    }

    public void cancel() {
        if (pending != null) {
            handler.removeCallbacks(pending);
            pending = null;
        }
    }
}
