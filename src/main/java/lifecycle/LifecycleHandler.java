package lifecycle;

/** A screen's lifecycle hook: run hands on to the action at the lifecycle step it was added for. */
public final class LifecycleHandler implements Runnable {
    public final Object action;
    public final int step;

    public LifecycleHandler(Object action, int step) {
        this.action = action;
        this.step = step;
    }

    @Override
    public void run() {
        if (action instanceof Runnable) {
            ((Runnable) action).run();
        }
    }
}
