package app.timing;

/** Measures how long the payment analytics' timed steps take; the analytics store only keeps it. */
public interface DurationSource {
}
