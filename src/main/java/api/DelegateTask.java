package api;

/** A task that hands its work to the delegate it wraps (a request runner); run runs the delegate when it is a Runnable. */
public final class DelegateTask implements Runnable {
    public final Object delegate;

    public DelegateTask(Object delegate) {
        this.delegate = delegate;
    }

    @Override
    public void run() {
        if (delegate instanceof Runnable) {
            ((Runnable) delegate).run();
        }
    }
}
