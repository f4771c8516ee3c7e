package app.core2;

// Work run on a BackgroundLifecycleBinder's thread; kind 0 is the last task on destroy and shuts
// the thread down.
public final class BinderAction implements Runnable {
    public final BackgroundLifecycleBinder binder;
    public final int kind;

    public BinderAction(BackgroundLifecycleBinder binder, int kind) {
        this.binder = binder;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (binder.executor != null) {
            binder.executor.shutdown();
        }
    }
}
