package app.common;

import app.ride.polling.PollingController;

/**
 * A task posted on a handler, chosen by index. Index 23 is the connection poll of a
 * PollingController: it runs the controller's start task, which does nothing while attached and
 * otherwise shows the connection error, reconnects and polls again. The other indices (14, the
 * message bar's hide, and 19, a token timeout) are kept with their target; their work is done by
 * the code that removes or replaces them on the handler.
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
        }
    }
}
