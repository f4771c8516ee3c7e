package units;

/** A fling velocity as its packed raw value, as scroll parents hand it on before and after a fling. */
public final class FlingVelocity {
    public final long rawValue;

    public FlingVelocity(long rawValue) {
        this.rawValue = rawValue;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FlingVelocity && ((FlingVelocity) other).rawValue == rawValue;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(rawValue);
    }
}
