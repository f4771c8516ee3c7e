package timing;

/** Measures how long named operations take, for analytics. */
public interface DurationProvider {
}
