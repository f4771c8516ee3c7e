package app.configcache;

import android.os.Handler;
import android.os.Looper;

import app.controller.Controller;
import app.presenters.PreorderPresenter;

/**
 * Keeps a time-picking screen current while it is shown: each run re-checks whether the chosen
 * pickup time is still bookable and updates the local-time hint, then runs again at the start of
 * the next minute. It stops once the owner has finished, or when removed from its handler.
 * The kind is kept as given.
 */
public final class RefreshTask implements Runnable {
    public final Object owner;
    public final int kind;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public RefreshTask(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        handler.removeCallbacks(this);
        if (owner instanceof Controller && ((Controller) owner).finished) {
            return;
        }
        if (owner instanceof PreorderPresenter) {
            PreorderPresenter presenter = (PreorderPresenter) owner;
            presenter.refreshEnabled();
            presenter.updateLocalTimeHint();
        }
        long now = System.currentTimeMillis();
        handler.postDelayed(this, 60000L - now % 60000L);
    }

    /** Stops further runs. */
    public void cancel() {
        handler.removeCallbacks(this);
    }
}
