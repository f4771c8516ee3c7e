package app.api;

/**
 * How a taximeter tariff counts the ride; wire values start at 1. Fare code switches on
 * ordinal(), so keep the order.
 */
public enum TaximeterMode {
    TIME_AND_MILEAGE(1),
    TIME_OR_MILEAGE(2),
    TIME_HOURLY(3);

    public final int value;

    TaximeterMode(int value) {
        this.value = value;
    }

    /** Unknown values, including 0, give null. */
    public static TaximeterMode fromValue(int value) {
        TaximeterMode[] all = values();
        return value >= 1 && value <= all.length ? all[value - 1] : null;
    }
}
