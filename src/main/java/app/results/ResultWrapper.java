package app.results;

/** A value on its way to a target: the value it has now and the one it is heading for. */
public final class ResultWrapper<T> {
    private volatile T current;
    private volatile T target;

    public ResultWrapper(T current, T target) {
        this.current = current;
        this.target = target;
    }

    public T currentValue() {
        return current;
    }

    public T targetValue() {
        return target;
    }

    public void setCurrent(T value) {
        this.current = value;
    }

    public void setTarget(T value) {
        this.target = value;
    }
}
