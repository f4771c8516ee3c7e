/*
 * Runs one of several tasks on its target, chosen by index. Index 0 refreshes a TripFragment.
 * Index 2 stores the enabled flag in a location permission helper and notifies its listener. Any
 * other index updates a playback state.
 */
package app.order.status;

import app.configcache.AppSettings;
import app.analytics.EventLog;
import app.preferences.SettingsHolder;
import app.listeners.StateListener;
import app.location.LocationHandler;
import app.playback.PlaybackHost;
import app.playback.PlaybackState;
import app.threads.ThreadCheck;
import app.timer.Ticker;
import app.transport.LocationPermissionHelper;

import java.util.Objects;

public final class TaskRunnable implements Runnable {
    public boolean enabled;
    public final Object target;
    public final int index;

    public TaskRunnable(int index, Object target, boolean enabled) {
        this.index = index;
        this.target = target;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        switch (this.index) {
            case 0:
                TripFragment fragment = (TripFragment) this.target;
                fragment.refreshTripUi();
                break;
            case 2:
                LocationHandler holder2 = (LocationHandler) this.target;
                ThreadCheck.verify();
                LocationPermissionHelper helper = (LocationPermissionHelper) holder2.helper;
                boolean prev = helper.loaded;
                // The listener is notified only when the stored value actually changes, so
                // repeated runs with the same flag stay silent.
                helper.loaded = this.enabled;
                if (prev != this.enabled) {
                    ((StateListener) helper.holder).onChanged(this.enabled);
                }
                break;
            default:
                // Index 1 and any unlisted index land here; pending is cleared whether or not
                // enabled is set.
                PlaybackHost host = (PlaybackHost) this.target;
                PlaybackState state = (PlaybackState) host.state;
                if (this.enabled) {
                    state.started = true;
                    // The ticker is resumed only for a positive duration; with zero duration the
                    // state is marked started but the timer stays as it is.
                    if (state.duration > 0L) {
                        Ticker ticker = state.timer;
                        ticker.paused = false;
                        ticker.resume();
                    }
                }
                state.pending = false;
                break;
        }
    }

    /**
     * enabled keeps its default false here, which index 0 never reads.
     */
    public TaskRunnable(TripFragment fragment) {
        this.index = 0;
        this.target = fragment;
    }
}
