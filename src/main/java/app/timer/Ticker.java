package app.timer;

import android.os.Handler;
import android.os.Looper;

/**
 * Calls its tick action on the main thread every interval while it runs. A paused ticker does not
 * resume; clear paused first, then resume.
 */
public final class Ticker {
    public final long intervalMillis;
    public final Runnable onTick;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean paused;
    public boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running || paused) {
                running = false;
                return;
            }
            onTick.run();
            handler.postDelayed(this, intervalMillis);
        }
    };

    public Ticker(long intervalMillis, Runnable onTick) {
        this.intervalMillis = intervalMillis;
        this.onTick = onTick;
    }

    /** Starts ticking again (the first tick after one interval), unless paused or already running. */
    public void resume() {
        if (paused || running) {
            return;
        }
        running = true;
        handler.postDelayed(tick, intervalMillis);
    }
}
