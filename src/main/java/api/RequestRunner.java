package api;

/** Runs requests on the task runner it wraps; run hands on to the runner when it is a Runnable. */
public final class RequestRunner implements Runnable {
    public final Object taskRunner;

    public RequestRunner(Object taskRunner) {
        this.taskRunner = taskRunner;
    }

    @Override
    public void run() {
        if (taskRunner instanceof Runnable) {
            ((Runnable) taskRunner).run();
        }
    }
}
