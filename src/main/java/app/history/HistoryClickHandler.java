package app.history;

import android.view.View;

import app.historyscreen.HistoryView;

/**
 * Click of a button in the payment history's header, bound to its screen; kind 0 is the filter
 * button, 1 the export button. It records the press (count and time) for the screen to read.
 */
public final class HistoryClickHandler implements View.OnClickListener, Runnable {
    public final HistoryView screen;
    public final int kind;
    public int clicks;
    public long lastClickAt;

    public HistoryClickHandler(HistoryView screen, int kind) {
        this.screen = screen;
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
