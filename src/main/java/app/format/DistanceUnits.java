package app.format;

/**
 * The units distances are shown in: metres and kilometres, or (imperial) yards and miles, with
 * their labels and the number format of the values.
 */
public final class DistanceUnits {
    public final boolean imperial;
    /** The label of short distances: metres or yards. */
    public final String smallUnit;
    /** The label of long distances: kilometres or miles. */
    public final String largeUnit;
    public final NumberFormatter numbers;

    public DistanceUnits(boolean imperial, String smallUnit, String largeUnit, NumberFormatter numbers) {
        this.imperial = imperial;
        this.smallUnit = smallUnit;
        this.largeUnit = largeUnit;
        this.numbers = numbers;
    }
}
