package tasks;

/**
 * A step run as a job before a session starts, chosen by kind (17: the session's location log). It
 * holds the object it was made for; that object is ready as it is, so the step only marks the order.
 */
public final class RunnableTask implements Runnable {
    public final Object target;
    public final int kind;

    public RunnableTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
