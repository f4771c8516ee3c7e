package jobs;

/** A handle on a running job that reports its current value. */
public final class JobHandle {
    private final Object current;

    public JobHandle(Object current) {
        this.current = current;
    }

    public Object current() {
        return current;
    }
}
