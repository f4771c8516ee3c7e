/*
 * Posted task for a SwipeListView: kind 0 runs the view's layoutListener if one is set, and any
 * other kind calls findFirstVisibleItem with the view's rangeConsumer.
 */
package app.async;

public final class DeferredRunnable implements Runnable {
    public final int kind;
    public final SwipeListView owner;

    public DeferredRunnable(SwipeListView instance, int kind) {
        this.kind = kind;
        this.owner = instance;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
            // The listener is read when the task runs, not when it is built, so one set or cleared
            // after posting is the one used.
            Runnable r = this.owner.layoutListener;
            if (r != null)
                r.run();
            break;

            default:
            SwipeListView host = this.owner;
            host.findFirstVisibleItem(host.rangeConsumer);
            break;
        }
    }
}
