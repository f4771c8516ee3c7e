package geo;

/** A selected stretch of a ride: where it starts and where it ends. */
public final class Location {
    public final Object start;
    public final Object end;

    public Location(Object start, Object end) {
        this.start = start;
        this.end = end;
    }
}
