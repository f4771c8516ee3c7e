/*
 * Exposes one Clock that posts tasks to the main looper through a single Handler; each schedule
 * call returns a Disposable that withdraws the post if it has not run.
 */
package mainthread;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import reactive.Clock;
import x50.Disposable;

/**
 * The scheduler that runs tasks on the main (UI) thread.
 */
public final class MainSchedulers {
    public static final Clock main = new Clock() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public Disposable schedule(Runnable task, long delay, TimeUnit unit) {
            // A fresh wrapper per call lets removeCallbacks drop only this post, even when the
            // same task is scheduled twice.
            Runnable posted = task::run;
            handler.postDelayed(posted, Math.max(0L, unit.toMillis(delay)));
            return new Disposable() {
                private volatile boolean disposed;

                @Override
                public void dispose() {
                    disposed = true;
                    handler.removeCallbacks(posted);
                }

                @Override
                public boolean isDisposed() {
                    return disposed;
                }
            };
        }
    };

    private MainSchedulers() {
    }
}
