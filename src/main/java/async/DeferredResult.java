package async;

/** A result filled in once, later: the first complete call sets it, later calls change nothing. */
public final class DeferredResult {
    private boolean completed;
    private Object value;

    public synchronized boolean isCompleted() {
        return completed;
    }

    /** Sets the result; false when it was already set. */
    public synchronized boolean complete(Object value) {
        if (completed) {
            return false;
        }
        this.value = value;
        completed = true;
        return true;
    }
}
