package app.tuple;

/** Shared constants of the tuple helpers; MARKER is read to make sure the class is loaded. */
public final class Tuples {
    public static final int MARKER = 0;

    private Tuples() {
    }
}
