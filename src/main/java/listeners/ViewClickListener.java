package listeners;

import android.view.View;

/**
 * A click on a button of a screen's view, bound to that view; kind 29 is the saved-place screen's
 * confirm button, kinds 0 and 1 the payment history header's filter and export buttons. It records the press (count and time) for the screen to read.
 */
public final class ViewClickListener implements View.OnClickListener, Runnable {
    public final Object screenView;
    public final int kind;
    public int clicks;
    public long lastClickAt;

    public ViewClickListener(Object screenView, int kind) {
        this.screenView = screenView;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        clicks++;
        lastClickAt = System.currentTimeMillis();
    }

    @Override
    public void run() {
        onClick(null);
    }
}
