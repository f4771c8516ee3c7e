package app.sequence;

/**
 * The progress holder shared by the steps of one order chain: each step may read or replace the
 * value it holds, and the chain ends with what it holds then.
 */
public final class ObservableDispatcher {
    public volatile Object value;

    private ObservableDispatcher(Object initial) {
        this.value = initial;
    }

    public static ObservableDispatcher create(Object initial) {
        return new ObservableDispatcher(initial);
    }

    public Object get() {
        return value;
    }

    public void set(Object value) {
        this.value = value;
    }
}
