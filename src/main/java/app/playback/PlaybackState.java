package app.playback;

import app.timer.Ticker;

/**
 * The state of one timed playback: whether it has started, its duration in milliseconds (0 or
 * less: none), the ticker that drives it, and whether a start is still pending.
 */
public final class PlaybackState {
    public boolean started;
    public long duration;
    public Ticker timer;
    public boolean pending;

    public PlaybackState(Ticker timer, long duration) {
        this.timer = timer;
        this.duration = duration;
    }
}
