package app.message;

/**
 * Unit system of an order's distances, sent with order requests. The wire values match
 * MeasurementSystem: 1 metric, 2 imperial.
 */
public enum Measurement {
    METRIC(1),
    IMPERIAL(2);

    public final int code;
    public final int value;

    Measurement(int code) {
        this.code = code;
        this.value = code;
    }

    /** The system with the wire code, or null for an unknown one. */
    public static Measurement fromCode(int code) {
        for (Measurement m : values()) {
            if (m.code == code) return m;
        }
        return null;
    }

    public static Measurement fromValue(int value) {
        return fromCode(value);
    }
}
