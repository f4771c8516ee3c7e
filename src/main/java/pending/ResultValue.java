package pending;

/** The finished value of a PendingResult, as its waiters read it. */
public final class ResultValue {
    public final Object value;

    public ResultValue(Object value) {
        this.value = value;
    }
}
