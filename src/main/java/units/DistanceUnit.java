package units;

/** The unit a distance-priced fare is shown per, with how many metres one unit holds. */
public enum DistanceUnit {
    KILOMETER(1000.0),
    MILE(1609.344);

    public final double metres;

    DistanceUnit(double metres) {
        this.metres = metres;
    }
}
