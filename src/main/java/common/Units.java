package common;

/** Converts per-distance values between the distance units. */
public final class Units {
    /** Kilometres in one mile is 1 / this. */
    private static final double MILES_PER_KILOMETRE = 0.6213727366498067D;

    private Units() {
    }

    /**
     * A value given per kilometre, as per-unit of the given distance unit: the first unit
     * (kilometres) keeps it, the second (miles) scales it by the kilometres in a mile, rounded.
     * A null value stays null.
     */
    public static Long convert(Long perKilometre, Enum<?> unit) {
        if (perKilometre == null) {
            return null;
        }
        switch (unit.ordinal()) {
            case 0:
                return perKilometre;
            case 1:
                return Math.round(perKilometre / MILES_PER_KILOMETRE);
            default:
                throw new IllegalArgumentException("Unknown distance unit: " + unit);
        }
    }
}
