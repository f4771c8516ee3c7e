package app.signal;

/**
 * A value that only says "something happened", for streams of events without data. INSTANCE is
 * the plain signal; a Signal may also carry a value (for example an error passed on as data).
 */
public final class Signal {
    public static final Signal INSTANCE = new Signal(null);

    public final Object value;

    public Signal(Object value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value == null ? "Signal" : "Signal(" + value + ")";
    }
}
