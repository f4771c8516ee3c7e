package app.snapshot;

/** One change of a state snapshot, as handed to snapshot callbacks. */
public interface Change {
}
