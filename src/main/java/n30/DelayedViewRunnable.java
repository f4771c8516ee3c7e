package n30;

import android.view.View;

/**
 * The delayed step of the main screen's start-up fade: once a white foreground has faded out it is
 * taken out of the layout, so it no longer covers or catches touches. Both kinds do the same.
 */
public final class DelayedViewRunnable implements Runnable {
    public final View view;
    public final int kind;

    public DelayedViewRunnable(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        view.setVisibility(View.GONE);
    }
}
