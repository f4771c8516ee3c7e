package app.state;

import app.rxutil.RxValues;

/** Reads the current value of an order property stream, for logging. */
public final class PropertyReader {
    private PropertyReader() {
    }

    /** The property's current value, or null when it has none yet. */
    public static Object read(Object property) {
        return RxValues.valueOf(property);
    }
}
