package operators;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.rxjava3.disposables.Disposable;

/** Runs an action once on the main thread after a delay, unless it is disposed first (a timer). */
public final class DelayedTask implements Disposable, Runnable {
    private final Runnable action;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private volatile boolean disposed;

    public DelayedTask(Runnable action, long delayMillis) {
        this.action = action;
        handler.postDelayed(this, delayMillis);
    }

    @Override
    public void run() {
        if (!disposed) {
            disposed = true;
            action.run();
        }
    }

    @Override
    public void dispose() {
        disposed = true;
        handler.removeCallbacks(this);
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }
}
