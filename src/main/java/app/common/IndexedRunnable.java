package app.common;

import app.dns2.AmountInputPresenter;
import app.dns2.ConfigTable;
import app.ride.polling.PollingController;

/**
 * A task posted on a handler, chosen by index. Index 23 is the connection poll of a
 * PollingController: it runs the controller's start task, which does nothing while attached and
 * otherwise shows the connection error, reconnects and polls again. Index 14 is the message bar's
 * timed hide: its AmountInputPresenter (the screen's toasts) gets a value with no text. Index 19, a
 * token timeout, is kept with its target; its work is done by the code that removes or replaces it
 * on the handler.
 */
public final class IndexedRunnable implements Runnable {
    public final Object target;
    public final int index;

    public IndexedRunnable(Object target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public void run() {
        if (index == 23) {
            ((PollingController) target).startTask.run();
        } else if (index == 14) {
            ((AmountInputPresenter) target).valueProperty.update(new ConfigTable(null, 0, false, 0L));
        }
    }
}
