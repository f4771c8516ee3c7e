/*
 * Task that acts on a SwipeListView when run: kind 0 invokes its layoutListener when present, and
 * every other kind passes its rangeConsumer to findFirstVisibleItem.
 */
package app.async;

public final class LifecycleRunnable implements Runnable {
    public final int kind;
    public final SwipeListView owner;

    public LifecycleRunnable(SwipeListView instance, int kind) {
        this.kind = kind;
        this.owner = instance;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
            // The field is read at run time, so the listener current at that moment is called, and
            // none is called if it is null.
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
